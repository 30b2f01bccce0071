/*
 * Abstract binding carrying an observable ABCObj holder in mItems and a ClickActions handler in
 * mHandler; subclasses supply the two setters for these fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quabetra.ja.loan.tz.act.ABCActivity;
import com.quabetra.ja.loan.tz.obj.ABCObj;

public abstract class ObjListBinding extends ViewDataBinding {

    public androidx.databinding.ObservableField<ABCObj> mItems;
    public ABCActivity.ClickActions mHandler;

    public ObjListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setList(androidx.databinding.ObservableField<ABCObj> items);
    public abstract void setHandler(ABCActivity.ClickActions handler);

}
