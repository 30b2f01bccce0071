/*
 * Abstract binding base that holds two LinearLayouts, two TextViews and two RecyclerViews as final
 * fields, plus a ProActivity.ProActivityHandler. The handler is set through the subclass's
 * setHandler; CpListBinding stores it without scheduling a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabetra.ja.loan.tz.act.ProActivity;

public abstract class ListBindingBase extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final TextView titleLabel;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final LinearLayout footerLayout;
    public final TextView emptyLabel;
    // view handler
    public ProActivity.ProActivityHandler handler;

    /**
     * Each view comes pre-cast from the subclass's bindings array. The base only stores the views,
     * so the subclass alone decides which slot fills which field.
     */
    public ListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
         ,LinearLayout headerLayout,
        TextView titleLabel,
        RecyclerView firstList,
        RecyclerView secondList,
        LinearLayout footerLayout,
        TextView emptyLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.titleLabel = titleLabel;
        this.firstList = firstList;
        this.secondList = secondList;
        this.footerLayout = footerLayout;
        this.emptyLabel = emptyLabel;
    }
    public abstract void setHandler(ProActivity.ProActivityHandler Handler);

}
