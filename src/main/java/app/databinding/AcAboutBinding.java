/*
 * Abstract data binding base holding five TextViews of a layout and one ACActivity.ClickHandler
 * variable; a concrete subclass passes the located views to the constructor and must implement
 * setACActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quabetra.ja.loan.tz.act.ACActivity;

public abstract class AcAboutBinding extends ViewDataBinding {

  /**
   * Left null by the constructor; setACActivity is the only declared way to supply it.
   */
  public ACActivity.ClickHandler mACActivity;

  public final TextView mPrivacyText;

  public final TextView mLanguageText;

  public final TextView mLogoutText;

  public final TextView mVersionText;

  public final TextView mTermsText;

  /**
   * _localFieldCount sets how many observable slots ViewDataBinding reserves.
   */
  public AcAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mPrivacyText, TextView mLanguageText, TextView mLogoutText, TextView mVersionText,
      TextView mTermsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mPrivacyText = mPrivacyText;
    this.mLanguageText = mLanguageText;
    this.mLogoutText = mLogoutText;
    this.mVersionText = mVersionText;
    this.mTermsText = mTermsText;
  }

  public abstract void setACActivity(ACActivity.ClickHandler ACActivity);
}
