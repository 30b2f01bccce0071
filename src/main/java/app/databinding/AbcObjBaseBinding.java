/*
 * Abstract base for a binding that takes an observable record and a click-action handler;
 * subclasses implement the two setters that fill these fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.quabetra.ja.loan.tz.act.ABCActivity;
import com.quabetra.ja.loan.tz.obj.ABCObj;

public abstract class AbcObjBaseBinding extends ViewDataBinding {
  public ObservableField<ABCObj> observedObj;

  public ABCActivity.ClickActions handler;

  public AbcObjBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setList(ObservableField<ABCObj> observedObj);

  public abstract void setHandler(ABCActivity.ClickActions handler);
}
