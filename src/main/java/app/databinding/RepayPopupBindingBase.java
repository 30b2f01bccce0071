/*
 * Keeps the view references of the repay popup layout for the binding subclass that fills them in.
 * That subclass calls the constructor with the views it finds in the layout, and each final field
 * is set once from them. The handler field holds the ProActivity handler given through setHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quabetra.ja.loan.tz.act.ProActivity;
import com.quabetra.ja.loan.tz.view.ButtonC;

/**
 * Base binding for the repay popup layout (v_rpp). It holds the view references shared by the
 * generated subclass.
 */
public abstract class RepayPopupBindingBase extends ViewDataBinding {
    /**
     * All final and set only in the constructor, so one binding instance keeps the same views for
     * its whole life.
     */
    public final EditText amountInput;
    public final LinearLayout otherPhoneLayout;
    public final EditText phoneInput;
    public final TextView phoneLabel;
    public final ImageView logoImage;
    public final TextView appNameLabel;
    public final TextView editLabel;
    public final LinearLayout rowLayout;
    public final ButtonC actionButton;
    public final TextView ttttLabel;
    public final TextView tttt2Label;
    public final TextView tvA1Label;
    public final TextView tvA2Label;
    public final TextView ty1Label;
    public final TextView ty2Label;
    public final TextView ty3Label;
    public final TextView ty4Label;
    public final View dividerView;
    // view handler
    public ProActivity.ProActivityHandler handler;
    /** Parameter order is fixed by the subclass super call. */
    public RepayPopupBindingBase(Object _bindingComponent, View _root, int _localFieldCount
         ,EditText amountInput,
        LinearLayout    otherPhoneLayout,
        EditText        phoneInput,
        TextView        phoneLabel,
        ImageView       logoImage,
        TextView        appNameLabel,
        TextView        editLabel,
        LinearLayout    rowLayout,
        ButtonC         actionButton,
        TextView        ttttLabel,
        TextView        tttt2Label,
        TextView        tvA1Label,
        TextView        tvA2Label,
        TextView        ty1Label,
        TextView        ty2Label,
        TextView        ty3Label,
        TextView        ty4Label,
        View dividerView) {
        // Passes the binding component, the root view and the number of observed local fields to
        // ViewDataBinding before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);

        // The assignments follow a different order from the parameters, but each field takes the
        // parameter of its own name, so the order of these lines has no effect.
        this.amountInput = amountInput;
        this.otherPhoneLayout = otherPhoneLayout;
        this.phoneInput = phoneInput;
        this.phoneLabel = phoneLabel;
        this.actionButton = actionButton;
        this.ttttLabel = ttttLabel;
        this.tvA1Label = tvA1Label;
        this.tttt2Label = tttt2Label;
        this.tvA2Label = tvA2Label;
        this.ty1Label = ty1Label;
        this.ty2Label = ty2Label;
        this.ty3Label = ty3Label;
        this.ty4Label = ty4Label;
        this.appNameLabel = appNameLabel;
        this.editLabel = editLabel;
        this.logoImage = logoImage;
        this.dividerView = dividerView;
        this.rowLayout = rowLayout;
    }
    /**
     * Implemented by the binding subclass, which receives the ProActivity handler for this popup.
     */
    public abstract void setHandler(ProActivity.ProActivityHandler Handler);

}
