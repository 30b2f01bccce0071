/*
 * Maps a twenty-two-slot popup layout and wires four ProActivity.ProActivityHandler callbacks onto
 * five clickable views. setHandler stores the handler, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then snapshots and clears the flags, wraps the handler in four lazily created
 * listener objects and attaches them. Slots 0 to 4 are the clickable views, and slots 5 to 21 are
 * views found only by id and handed to the superclass constructor. invalidateAll sets bit 0x2, so
 * the constructor forces a first pass even before a handler exists.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.act.ProActivity;
import com.quabetra.ja.loan.tz.view.ButtonC;

/**
 * Binding for the repay popup layout (v_rpp). Rows one and two, the close image, row three and the
 * action button get click listeners from the handler.
 */
public class RepayPopupBinding extends RepayPopupBindingBase     {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Cached listeners: A forwards to onAmountEditClick, B to onSubmitPayment, C to
     * onClosePhonePopup and D to hideKeyboard. Each is built on the first bind with a non-null
     * handler and reused afterwards.
     */
    public EditRowThreeClickListener editClickA;
    public EditActionClickListener editClickB;
    public EditRowOneClickListener editClickC;
    public EditRowTwoClickListener editClickD;

    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final ImageView closeImage;
    public final LinearLayout rowThree;
    
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 5 because slots 0 to 3 are rowOne, rowTwo, closeImage and rowThree, and
        // slot 4 is the ButtonC passed to the superclass.
        sViewsWithIds.put(R.id.rpapplg, 5);
        sViewsWithIds.put(R.id.rpappname, 6);
        sViewsWithIds.put(R.id.ed_t, 7);
        sViewsWithIds.put(R.id.t_edit, 8);
        sViewsWithIds.put(R.id.t_tt2, 9);
        sViewsWithIds.put(R.id.ty1, 10);
        sViewsWithIds.put(R.id.ty2, 11);
        sViewsWithIds.put(R.id.ty3, 12);
        sViewsWithIds.put(R.id.ty4, 13);
        sViewsWithIds.put(R.id.tye, 14);
        sViewsWithIds.put(R.id.tv_a2, 15);
        sViewsWithIds.put(R.id.tv_a1, 16);
        sViewsWithIds.put(R.id.rp2_t, 17);
        sViewsWithIds.put(R.id.rp2_l, 18);
        sViewsWithIds.put(R.id.rp2_ph, 19);
        sViewsWithIds.put(R.id.tttt, 20);
        sViewsWithIds.put(R.id.tttt2, 21);
    }

    public RepayPopupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public RepayPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The eighteen views go to the superclass in its parameter order, not slot order. For
        // example, slot 7 goes first and slot 14 is passed as a plain View.
        super(bindingComponent, root, 0
            , (EditText) bindings[7]
            , (LinearLayout) bindings[18]
            , (EditText) bindings[19]
            , (TextView) bindings[17]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[9]
            , (ButtonC) bindings[4]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (View) bindings[14]
            );
        // Slot 0 is the layout root, so rowOne is the root view itself.
        this.rowOne = (LinearLayout) bindings[0];
        this.rowOne.setTag(null);
        this.rowTwo = (LinearLayout) bindings[1];
        this.rowTwo.setTag(null);
        this.closeImage = (ImageView) bindings[2];
        this.closeImage.setTag(null);
        this.rowThree = (LinearLayout) bindings[3];
        this.rowThree.setTag(null);
        // The action button also gets a listener below, so its binding tag is cleared like the
        // four views above.
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under one lock, so a setHandler call arriving mid-pass
        // sets new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProActivity.ProActivityHandler mHandler = handler;
        EditRowThreeClickListener editClickAndroidViewViewOnClickListenerA = null;
        EditActionClickListener editClickAndroidViewViewOnClickListenerB = null;
        EditRowOneClickListener editClickAndroidViewViewOnClickListenerC = null;
        EditRowTwoClickListener editClickAndroidViewViewOnClickListenerD = null;

        // Either bit passes the 0x3 mask. For example, flags 0x2 from invalidateAll give 0x2 & 0x3
        // = 0x2, so the listeners are rebuilt even if the handler did not change.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null handler leaves all four locals null, so the later block removes every
                // click listener.
                if (mHandler != null) {
                    // read handler::onAmountEditClick
                    if (editClickA == null) {
                        editClickA = new EditRowThreeClickListener();
                    }
                    editClickAndroidViewViewOnClickListenerA = editClickA.withPresenter(mHandler);
                    // read handler::onSubmitPayment
                    if (editClickB == null) {
                        editClickB = new EditActionClickListener();
                    }
                    editClickAndroidViewViewOnClickListenerB = editClickB.withPresenter(mHandler);
                    // read handler::onClosePhonePopup
                    if (editClickC == null) {
                        editClickC = new EditRowOneClickListener();
                    }
                    editClickAndroidViewViewOnClickListenerC = editClickC.withPresenter(mHandler);
                    // read handler::hideKeyboard
                    if (editClickD == null) {
                        editClickD = new EditRowTwoClickListener();
                    }
                    editClickAndroidViewViewOnClickListenerD = editClickD.withPresenter(mHandler);
                }
        }
        // Both blocks use the same mask, so the listeners are always computed and attached in the
        // same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // The root and the close image share the same listener, so both call
            // onClosePhonePopup.
            this.rowOne.setOnClickListener(editClickAndroidViewViewOnClickListenerC);
            this.rowTwo.setOnClickListener(editClickAndroidViewViewOnClickListenerD);
            this.closeImage.setOnClickListener(editClickAndroidViewViewOnClickListenerC);
            this.rowThree.setOnClickListener(editClickAndroidViewViewOnClickListenerA);
            this.actionButton.setOnClickListener(editClickAndroidViewViewOnClickListenerB);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops bit 0x1, but 0x2 alone still passes the 0x3
            // mask, so a pending handler change is still applied.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void setHandler(ProActivity.ProActivityHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is ever reported here.
        return false;
    }

    public static class EditRowThreeClickListener implements View.OnClickListener{
        public ProActivity.ProActivityHandler presenter;
        /**
         * Returns null for a null presenter, so the result can go straight to setOnClickListener
         * and clear the listener.
         */
        public EditRowThreeClickListener withPresenter(ProActivity.ProActivityHandler Presenter) {
            this.presenter = Presenter;
            return Presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reads the presenter at click time, so a later withPresenter on the same instance
            // redirects views already holding it.
            this.presenter.onAmountEditClick(arg0);
        }
        }


    public static class EditActionClickListener implements View.OnClickListener{
        public ProActivity.ProActivityHandler presenter;
        public EditActionClickListener withPresenter(ProActivity.ProActivityHandler Presenter) {
            this.presenter = Presenter;
            return Presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.onSubmitPayment(arg0);
        }
        }


    public static class EditRowOneClickListener implements View.OnClickListener{
        public ProActivity.ProActivityHandler presenter;
        public EditRowOneClickListener withPresenter(ProActivity.ProActivityHandler Presenter) {
            this.presenter = Presenter;
            return Presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.onClosePhonePopup(arg0);
        }
        }


    public static class EditRowTwoClickListener implements View.OnClickListener{
        public ProActivity.ProActivityHandler presenter;
        public EditRowTwoClickListener withPresenter(ProActivity.ProActivityHandler Presenter) {
            this.presenter = Presenter;
            return Presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.hideKeyboard(arg0);
        }
        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the handler variable is accepted. Other ids return false, and a wrong-typed value
        // fails the cast with ClassCastException.
        if (com.quabetra.ja.loan.tz.BR.handler == variableId) {
            setHandler((ProActivity.ProActivityHandler) variable);
            return true;
        }
        return false;
    }
}
