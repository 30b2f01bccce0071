/*
 * Abstract binding base that keeps three row layouts and three labels as final fields. It also
 * holds the click handler, which AcBinding.setHandler writes before requesting a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quabetra.ja.loan.tz.act.ACActivity;

public abstract class AcBindingBase extends ViewDataBinding {
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    // view handler
    public ACActivity.ClickHandler handler;

    /**
     * The six views arrive already cast from the subclass's bindings array and stay fixed for the
     * binding's lifetime.
     */
    public AcBindingBase(Object _bindingComponent, View _root, int _localFieldCount
         ,LinearLayout rowOne,
        LinearLayout rowTwo,
        LinearLayout rowThree,
        TextView labelOne,
        TextView labelTwo,
        TextView labelThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }
    public abstract void setHandler(ACActivity.ClickHandler Handler);

}
