/*
 * Abstract base for a binding with two text views, a first text and a phone text, supplied by a
 * subclass constructor, plus a handler that subclasses set through setHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quabetra.ja.loan.tz.act.ProActivity;

public abstract class ProTextBaseBinding extends ViewDataBinding {
  public ProActivity.ProActivityHandler handler;

  public final TextView firstText;

  public final TextView phoneText;

  public ProTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.phoneText = phoneText;
  }

  public abstract void setHandler(ProActivity.ProActivityHandler handler);
}
