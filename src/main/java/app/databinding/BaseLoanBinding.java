/*
 * Declares what the loan-step bindings share: five non-null views fixed in the constructor, plus
 * the item and handler fields. Subclasses fill those fields through the abstract setList and
 * setHandler, and read them back in their executeBindings to decide what to show and which clicks
 * to forward.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.quabetra.ja.loan.tz.act.ABCActivity;
import com.quabetra.ja.loan.tz.obj.ABCObj;

public abstract class BaseLoanBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    public ObservableField<ABCObj> item;
    public ABCActivity.ClickActions handler;
    /**
     * Only stores the views it is given. localFieldCount goes to ViewDataBinding and must cover
     * every slot a subclass passes to updateRegistration, such as slots 0 and 1 in IdCardBinding.
     */
    public BaseLoanBinding(Object bindingComponent, View root, int localFieldCount, ImageView leftImage, ImageView rightImage, LinearLayout rootLayout2, TextView labelText, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.rootLayout = rootLayout2;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    public abstract void setHandler(ABCActivity.ClickActions view);

    public abstract void setList(ObservableField<ABCObj> view);

}
