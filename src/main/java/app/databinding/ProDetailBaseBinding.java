/*
 * Abstract base that holds the views of a detail screen: three layouts and ten text views, all
 * passed in by a subclass constructor after view lookup and fixed from then on. It also holds a
 * handler set through setHandler, but it binds nothing itself; subclasses decide which views
 * react.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quabetra.ja.loan.tz.act.ProActivity;

public abstract class ProDetailBaseBinding extends ViewDataBinding {
  public ProActivity.ProActivityHandler handler;

  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final LinearLayout thirdLayout;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public final TextView fifthText;

  public final TextView sixthText;

  public final TextView seventhText;

  public final TextView eighthText;

  public final TextView ninthText;

  public final TextView tenthText;

  /**
   * Stores the arguments in the order given. The subclass chooses which bound slot supplies each
   * view, as ProDetailBinding shows.
   */
  public ProDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      TextView fifthText, TextView sixthText, TextView seventhText, TextView eighthText,
      TextView ninthText, TextView tenthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
  }

  public abstract void setHandler(ProActivity.ProActivityHandler handler);
}
