/*
 * Abstract data-binding base for a screen with a back image, two recycler lists, two linear
 * layouts and two text views, plus one variable holding a ProActivity.ProActivityHandler. A
 * subclass locates the views and passes them to the constructor, which stores each in a final
 * field; the subclass also implements setHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabetra.ja.loan.tz.act.ProActivity;

public abstract class ProLayoutBindingBase extends ViewDataBinding {
    // views
    public final ImageView hmBackImage;
    public final RecyclerView mainRecyclerView;
    public final RecyclerView mainRecyclerView2;
    public final LinearLayout proTLayout;
    public final LinearLayout proT2Layout;
    public final TextView tProTText;
    public final TextView tProT2Text;
    // variables
    public ProActivity.ProActivityHandler mHandler;

    public ProLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView hmBackImage
        , RecyclerView mainRecyclerView
        , RecyclerView mainRecyclerView2
        , LinearLayout proTLayout
        , LinearLayout proT2Layout
        , TextView tProTText
        , TextView tProT2Text
        ) {
        // _localFieldCount goes straight to ViewDataBinding, which uses it as the number of
        // observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.hmBackImage = hmBackImage;
        this.mainRecyclerView = mainRecyclerView;
        this.mainRecyclerView2 = mainRecyclerView2;
        this.proTLayout = proTLayout;
        this.proT2Layout = proT2Layout;
        this.tProTText = tProTText;
        this.tProT2Text = tProT2Text;
    }
    public abstract void setHandler(ProActivity.ProActivityHandler handler);
}
