/*
 * Abstract base holding six TextView references and a handler for a text panel layout. The views
 * are final and set once through the constructor, while setHandler is left to subclasses such as
 * DetailBinding, which only stores the value.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quabetra.ja.loan.tz.act.ProActivity;

public abstract class TextPanelBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView amountView;
    public final TextView dateView;
    public final TextView statusView;
    public final TextView noteView;
    public final TextView footerView;

    public ProActivity.ProActivityHandler handler;

    /**
     * Views are stored in parameter order, so a subclass must pass its slots in exactly this
     * order.
     */
    public TextPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView amountView, TextView dateView, TextView statusView, TextView noteView, TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.amountView = amountView;
        this.dateView = dateView;
        this.statusView = statusView;
        this.noteView = noteView;
        this.footerView = footerView;
    }

    public abstract void setHandler(ProActivity.ProActivityHandler handler);

}
