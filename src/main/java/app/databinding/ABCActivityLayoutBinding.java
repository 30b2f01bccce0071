/*
 * Abstract data-binding base for a layout with two variables, an observable holder of an ABCObj
 * and a ClickActions handler; subclasses supply both setters, and the constructor passes the
 * observable-slot count straight to ViewDataBinding.
 */
package app.databinding;

public abstract class ABCActivityLayoutBinding extends androidx.databinding.ViewDataBinding {

    // variables
    public androidx.databinding.ObservableField<com.quabetra.ja.loan.tz.obj.ABCObj> mObservable;
    public com.quabetra.ja.loan.tz.act.ABCActivity.ClickActions mHandler;

    public abstract void setList(androidx.databinding.ObservableField<com.quabetra.ja.loan.tz.obj.ABCObj> Observable);

    public abstract void setHandler(com.quabetra.ja.loan.tz.act.ABCActivity.ClickActions Handler);

    public ABCActivityLayoutBinding(Object bindingComponent, android.view.View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
