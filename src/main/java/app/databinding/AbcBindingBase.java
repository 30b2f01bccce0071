/*
 * Abstract binding base that exposes an ACTION handler and an observable ABCObj field. Concrete
 * bindings implement setHandler and setList to receive them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import com.quabetra.ja.loan.tz.act.ABCActivity;
import com.quabetra.ja.loan.tz.obj.ABCObj;

public abstract class AbcBindingBase extends ViewDataBinding {
    // view handler
    public ABCActivity.ClickActions handler;
    // data handler
    public ObservableField<ABCObj> items;

    /**
     * Passes straight to ViewDataBinding and holds no views of its own.
     */
    public AbcBindingBase(Object _bindingComponent, View _root, int _localFieldCount         ) {
        super(_bindingComponent, _root, _localFieldCount);

    }
    public abstract void setHandler(ABCActivity.ClickActions Handler);
    public abstract void setList(ObservableField<ABCObj> Items);

}
