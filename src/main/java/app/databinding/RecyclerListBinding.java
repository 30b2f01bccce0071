/*
 * Abstract base holding an empty-state layout, a title, a RecyclerView and a selector row with its
 * text, all final and set once by a subclass constructor; the mutable handler is written by the
 * subclass's setHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabetra.ja.loan.tz.act.ProActivity;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public final LinearLayout emptyLayout;
    public final TextView lhsTitle;
    public final RecyclerView listView;
    public final LinearLayout selectHsLayout;
    public final TextView selectHstText;

    public ProActivity.ProActivityHandler handler;

    /**
     * The local field count goes to ViewDataBinding unchanged; SelectListBinding passes 0.
     */
    public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout emptyLayout, TextView lhsTitle, RecyclerView listView, LinearLayout selectHsLayout, TextView selectHstText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.lhsTitle = lhsTitle;
        this.listView = listView;
        this.selectHsLayout = selectHsLayout;
        this.selectHstText = selectHstText;
    }

    public abstract void setHandler(ProActivity.ProActivityHandler handler);

}
