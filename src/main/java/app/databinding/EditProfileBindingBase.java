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
 * Base binding for the profile edit layout. It holds the view references shared by the generated
 * subclass.
 */
public abstract class EditProfileBindingBase extends ViewDataBinding {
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
    /**
     * Parameter order is fixed by the subclass super call. Parameters are matched by position, so
     * their names do not match the fields they fill.
     */
    public EditProfileBindingBase(Object _bindingComponent, View _root, int _localFieldCount
         ,EditText amountInput,
        LinearLayout    otherPhoneLayout,
        EditText        phoneInputEt,
        TextView        phoneLabelTv,
        ImageView       logoView,
        TextView        editLabelE1,
        TextView        editLabelE2,
        LinearLayout    logOutLayout,
        ButtonC         saveBtn,
        TextView        logOutTexv,
        TextView        clearCache,
        TextView        searchKeys,
        TextView        changeBlock,
        TextView        changePhone,
        TextView        introContent,
        TextView        deleteAccount,
        TextView        closeAccount,
        View favDivider) {
        super(_bindingComponent, _root, _localFieldCount);

        this.amountInput = amountInput;
        this.otherPhoneLayout = otherPhoneLayout;
        this.phoneInput = phoneInputEt;
        this.phoneLabel = phoneLabelTv;
        // Fields are assigned in a different order from the parameters. Each field takes its value
        // from the parameter named on that line, not from the parameter in the same position.
        this.actionButton = saveBtn;
        this.ttttLabel = logOutTexv;
        this.tvA1Label = searchKeys;
        this.tttt2Label = clearCache;
        this.tvA2Label = changeBlock;
        this.ty1Label = changePhone;
        this.ty2Label = introContent;
        this.ty3Label = deleteAccount;
        this.ty4Label = closeAccount;
        this.appNameLabel = editLabelE1;
        this.editLabel = editLabelE2;
        this.logoImage = logoView;
        this.dividerView = favDivider;
        this.rowLayout = logOutLayout;
    }
    public abstract void setHandler(ProActivity.ProActivityHandler Handler);

}
