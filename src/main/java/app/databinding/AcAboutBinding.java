package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quabetra.ja.loan.tz.act.ACActivity;

/**
 * Abstract base that holds five text view references and leaves the handler setter to a subclass.
 */
public abstract class AcAboutBinding extends ViewDataBinding {

  public ACActivity.ClickHandler mACActivity;

  public final TextView mHeaderText;

  public final TextView mPhoneText;

  public final TextView mEmailText;

  public final TextView mAddressText;

  public final TextView mFooterText;

  public AcAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mHeaderText, TextView mPhoneText, TextView mEmailText, TextView mAddressText,
      TextView mFooterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mHeaderText = mHeaderText;
    this.mPhoneText = mPhoneText;
    this.mEmailText = mEmailText;
    this.mAddressText = mAddressText;
    this.mFooterText = mFooterText;
  }

  /**
   * Lets callers set the click handler without knowing the concrete subclass.
   */
  public abstract void setACActivity(ACActivity.ClickHandler ACActivity);
}
