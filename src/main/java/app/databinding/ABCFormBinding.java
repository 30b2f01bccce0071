/*
 * Keeps a form of views in step with an ABCObj held in an ObservableField and with a ClickActions
 * handler, using Android data binding. setList and setHandler store their value, set a bit in
 * mDirtyFlags and request a rebind, and onFieldChange sets bits when the registered field or
 * object reports a change. executeBindings then takes and clears those bits under the lock, reads
 * the object, marks missing fields with the b_l_r background while the object's check flag is on,
 * and pushes texts, backgrounds and listeners to the views. The two inverse listeners carry edits
 * in the email and residential address fields back into the object.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import com.quabetra.ja.loan.tz.act.ABCActivity;
import com.quabetra.ja.loan.tz.obj.ABCObj;
import com.quabetra.ja.loan.tz.view.CLinearLayout;

public class ABCFormBinding extends ObjListBinding {

    /**
     * Both null: there are no included layouts and no views located by id alone, so mapBindings
     * collects all 14 views from their binding tags.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout mRootLayout;
    public final LinearLayout mContactLayout;

    public final TextView mEduLevelText;
    public final CLinearLayout mOutstandingLoanButton;
    public final TextView mHaoulText;
    public final TextView mContinueButton;
    public final EditText mEmailEdit;

    public final CLinearLayout mReLevelButton;
    public final TextView mReText;
    public final LinearLayout mAddressLayout;
    public final EditText mResidentialEdit;
    public final CLinearLayout mMaritalButton;
    public final TextView mMaritalText;
    public final CLinearLayout mEduButton;
    /**
     * Cached listener objects, created on the first rebind that has a non-null handler and reused
     * afterwards; each rebind only points them at the current handler through bindActivity.
     */
    public ABCFormBinding.QClickHandler mQClickHandler;
    public ABCFormBinding.VClickHandler mVClickHandler;
    public ABCFormBinding.RClickHandler mRClickHandler;
    public ABCFormBinding.MClickHandler mMClickHandler;
    public ABCFormBinding.XClickHandler mXClickHandler;

    /**
     * Request bits: 1 object changed, 2 list field changed or replaced, 4 handler replaced, 8 full
     * rebind. executeBindings tests 0xf (any), 0xb (1, 2 or 8) and 0xc (4 or 8); the higher bits
     * are only set on its local copy. Starting at -1 keeps hasPendingBindings true until the
     * constructor's invalidateAll sets 8.
     */
    public long mDirtyFlags = -1L;

    public ABCFormBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 14-slot array, indexed 0 to 13 exactly as the second constructor
        // reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ABCFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves the observable slots used by updateRegistration: 0 for the ABCObj and 1 for
        // the ObservableField.
        super(bindingComponent, root, 2);
        this.mRootLayout = (LinearLayout) bindings[0];
        // mapBindings found each view through its tag, so the tag is cleared once the view is
        // captured.
        this.mRootLayout.setTag(null);
        this.mContactLayout = (LinearLayout) bindings[1];
        this.mContactLayout.setTag(null);
        this.mEduLevelText = (TextView) bindings[10];
        this.mEduLevelText.setTag(null);
        this.mOutstandingLoanButton = (com.quabetra.ja.loan.tz.view.CLinearLayout) bindings[11];
        this.mOutstandingLoanButton.setTag(null);
        this.mHaoulText = (TextView) bindings[12];
        this.mHaoulText.setTag(null);
        this.mContinueButton = (TextView) bindings[13];
        this.mContinueButton.setTag(null);
        this.mEmailEdit = (EditText) bindings[2];
        this.mEmailEdit.setTag(null);
        this.mReLevelButton = (com.quabetra.ja.loan.tz.view.CLinearLayout) bindings[3];
        this.mReLevelButton.setTag(null);
        this.mReText = (TextView) bindings[4];
        this.mReText.setTag(null);
        this.mAddressLayout = (LinearLayout) bindings[5];
        this.mAddressLayout.setTag(null);
        this.mResidentialEdit = (EditText) bindings[6];
        this.mResidentialEdit.setTag(null);
        this.mMaritalButton = (com.quabetra.ja.loan.tz.view.CLinearLayout) bindings[7];
        this.mMaritalButton.setTag(null);
        this.mMaritalText = (TextView) bindings[8];
        this.mMaritalText.setTag(null);
        this.mEduButton = (com.quabetra.ja.loan.tz.view.CLinearLayout) bindings[9];
        this.mEduButton.setTag(null);
        // invalidateAll comes last so the first pass runs with bit 8, the only bit under which the
        // text watchers at the end of executeBindings are attached.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setHandler(ABCActivity.ClickActions Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Bit 4 alone makes the next pass rebuild click listeners, including the continue
            // button's, without touching texts or backgrounds.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setList(ObservableField<ABCObj> Items) {
        // Registering in slot 1 replaces the earlier field there, so a later set on the new field
        // reaches onFieldChange as slot 1 and the old field is no longer watched.
        updateRegistration(1, Items);
        this.mItems = Items;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Overwrites instead of OR-ing: bit 8 alone is enough, because every mask executeBindings
        // tests includes it.
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the ABCObj registered during executeBindings and slot 1 is the field
        // registered in setList. Any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeObj((ABCObj) object, fieldId);
            case 1:
                return onChangeObservableObj((ObservableField<ABCObj>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 1 and asks for a rebind; any other field id returns false, so a
     * change reported for a single property does not by itself refresh the form.
     */
    public final boolean onChangeObj(ABCObj Obj, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reached when the ObservableField's value is replaced; bit 2 makes executeBindings read the
     * new object and move the slot 0 registration to it.
     */
    public final boolean onChangeObservableObj(ObservableField<ABCObj> ObservableObj, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing under one lock means a change arriving while the views update
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ObservableField<ABCObj> items = mItems;
        ABCActivity.ClickActions handler = mHandler;
        ABCObj obj;
        boolean check;
        boolean editable;
        String residentialAddress;
        String haoulText;
        String reText;
        String maritalStatusText;
        String emailAddress;
        String eduLevelText;
        ABCFormBinding.MClickHandler residentialAddressClick;
        ABCFormBinding.QClickHandler stepTwoClick;
        ABCFormBinding.VClickHandler maritalClick;
        ABCFormBinding.RClickHandler eduLevelClick;
        ABCFormBinding.XClickHandler outstandingLoanClick;

        if ((dirtyFlags & 0xfL) != 0L) {
            if (items != null) {
                obj = items.get();
            } else {
                obj = null;
            }
            // Registering the current object in slot 0 lets its own notifications reach
            // onChangeObj; a null object clears the slot.
            updateRegistration(0, obj);

            // With a null handler the four button listeners stay null and the cached listener
            // objects are not touched.
            if (handler != null) {
                mVClickHandler = (mVClickHandler == null) ? new ABCFormBinding.VClickHandler() : mVClickHandler;
                maritalClick = mVClickHandler.bindActivity(handler);
                mRClickHandler = (mRClickHandler == null) ? new ABCFormBinding.RClickHandler() : mRClickHandler;
                eduLevelClick = mRClickHandler.bindActivity(handler);
                mMClickHandler = (mMClickHandler == null) ? new ABCFormBinding.MClickHandler() : mMClickHandler;
                residentialAddressClick = mMClickHandler.bindActivity(handler);
                mXClickHandler = (mXClickHandler == null) ? new ABCFormBinding.XClickHandler() : mXClickHandler;
                outstandingLoanClick = mXClickHandler.bindActivity(handler);
            } else {
                maritalClick = null;
                eduLevelClick = null;
                residentialAddressClick = null;
                outstandingLoanClick = null;
            }

            // 0xb: object, list or full rebind. A handler-only change skips reading the text
            // values, which are then never applied either.
            long objChanged = dirtyFlags & 0xbL;
            if (objChanged != 0L) {
                if (obj != null) {
                    residentialAddress = obj.getResidentialAddress();
                    haoulText = obj.getHaoulText();
                    eduLevelText = obj.getEduLevelText();
                    reText = obj.getReText();
                    check = obj.isCheck();
                    maritalStatusText = obj.getMaritalStatusText();
                    emailAddress = obj.getEmailAddress();
                } else {
                    residentialAddress = null;
                    haoulText = null;
                    eduLevelText = null;
                    reText = null;
                    check = false;
                    maritalStatusText = null;
                    emailAddress = null;
                }
                if (objChanged != 0L) {
                    // These bits gate validation: check true sets 0x20 loan, 0x200 address, 0x2000
                    // re, 0x20000 email, 0x200000 marital and 0x800000 edu, which the tests below
                    // require; check false sets neighbouring bits those tests do not look at, so
                    // no field is flagged.
                    if (check) {
                        dirtyFlags = dirtyFlags | 0x20L | 0x200L | 0x2000L | 0x20000L | 0x200000L | 0x800000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10L | 0x100L | 0x1000L | 0x10000L | 0x100000L | 0x400000L;
                    }
                }
            } else {
                residentialAddress = null;
                haoulText = null;
                eduLevelText = null;
                reText = null;
                check = false;
                maritalStatusText = null;
                emailAddress = null;
            }
            // editable drives both the enabled state of the two edit fields and the clickable
            // state of the four buttons; with no object it is false and disables them.
            if (obj != null) {
                editable = obj.isEditable();
            } else {
                editable = false;
            }
            // Built only for a handler change or full rebind, matching the 0xc test where it is
            // applied.
            if ((dirtyFlags & 0xcL) != 0L && handler != null) {
                mQClickHandler = (mQClickHandler == null) ? new ABCFormBinding.QClickHandler() : mQClickHandler;
                stepTwoClick = mQClickHandler.bindActivity(handler);
            } else {
                stepTwoClick = null;
            }
        } else {
            stepTwoClick = null;
            maritalClick = null;
            eduLevelClick = null;
            obj = null;
            reText = null;
            maritalStatusText = null;
            residentialAddressClick = null;
            outstandingLoanClick = null;
            editable = false;
            residentialAddress = null;
            check = false;
            emailAddress = null;
            haoulText = null;
            eduLevelText = null;
        }

        // Each flag below marks a field that is still missing while checking is on
        boolean emailInvalid = true;
        // Example: with check on, a null or "" address has length 0 and is flagged; "x" is not.
        boolean residentialEmpty = (dirtyFlags & 0x200L) != 0L
                && (residentialAddress != null ? residentialAddress.length() : 0) == 0;
        boolean maritalEmpty = (dirtyFlags & 0x200000L) != 0L
                && (maritalStatusText != null ? maritalStatusText.length() : 0) == 0;
        // Flagged when the text lacks a comma: with check on, "A" is flagged, "A, B" is not, and
        // null counts as lacking one.
        boolean reMissingComma = (dirtyFlags & 0x2000L) != 0L ? !(reText != null ? reText.contains(",") : false) : false;
        boolean emailEmpty;
        boolean loanUnset;
        // Bits 0x20 and 0x20000 exist only when check is true, so this block runs only then and
        // re-reads the object for the loan value and the email.
        if ((dirtyFlags & 0x20020L) != 0L) {
            if (items != null) {
                obj = items.get();
            }
            updateRegistration(0, obj);
            // A getHasOutstandingLoan() of -1 flags the loan button; a null object yields 0 and is
            // not flagged.
            loanUnset = (dirtyFlags & 0x20L) != 0L && (obj != null ? obj.getHasOutstandingLoan() : 0) == -1;
            long emailChanged = dirtyFlags & 0x20000L;
            if (emailChanged != 0L) {
                if (obj != null) {
                    emailAddress = obj.getEmailAddress();
                }
                // Email is judged in two stages: emptiness here, and bit 0x40 only for a non-empty
                // email so the '@' test below runs just then.
                emailEmpty = (emailAddress != null ? emailAddress.length() : 0) == 0;
                if (emailChanged != 0L) {
                    if (emailEmpty) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                emailEmpty = false;
            }
        } else {
            loanUnset = false;
            emailEmpty = false;
        }
        boolean eduEmpty = (dirtyFlags & 0x800000L) != 0L
                && (eduLevelText != null ? eduLevelText.length() : 0) == 0;

        long checkChanged = dirtyFlags & 0xbL;
        Drawable addressBackground;
        Drawable reBackground;
        Drawable eduBackground;
        Drawable maritalBackground;
        Drawable loanBackground;
        // With check off every flag is forced false, so all five controls get b_l_l whatever they
        // contain.
        if (checkChanged != 0L) {
            if (!check) {
                loanUnset = false;
            }
            if (!check) {
                residentialEmpty = false;
            }
            if (!check) {
                reMissingComma = false;
            }
            if (!check) {
                maritalEmpty = false;
            }
            if (!check) {
                eduEmpty = false;
            }
            if (checkChanged != 0L) {
                dirtyFlags |= loanUnset ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0xbL) != 0L) {
                dirtyFlags |= residentialEmpty ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0xbL) != 0L) {
                dirtyFlags |= reMissingComma ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 0xbL) != 0L) {
                dirtyFlags |= maritalEmpty ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0xbL) != 0L) {
                dirtyFlags |= eduEmpty ? 536870912L : 268435456L;
            }

            // A flagged field gets b_l_r and an unflagged one gets b_l_l. The loan result styles
            // mOutstandingLoanButton.
            if (loanUnset) {
                loanBackground = AppCompatResources.getDrawable(this.mOutstandingLoanButton.getContext(), com.quabetra.ja.loan.tz.R.drawable.b_l_r);
            } else {
                loanBackground = AppCompatResources.getDrawable(this.mOutstandingLoanButton.getContext(), com.quabetra.ja.loan.tz.R.drawable.b_l_l);
            }

            // The address flag styles the container mAddressLayout rather than mResidentialEdit
            // itself.
            Context addressContext = this.mAddressLayout.getContext();
            addressBackground = residentialEmpty ? AppCompatResources.getDrawable(addressContext, com.quabetra.ja.loan.tz.R.drawable.b_l_r)
                    : AppCompatResources.getDrawable(addressContext, com.quabetra.ja.loan.tz.R.drawable.b_l_l);

            // The comma test on the re text styles mReLevelButton.
            if (reMissingComma) {
                reBackground = AppCompatResources.getDrawable(this.mReLevelButton.getContext(), com.quabetra.ja.loan.tz.R.drawable.b_l_r);
            } else {
                reBackground = AppCompatResources.getDrawable(this.mReLevelButton.getContext(), com.quabetra.ja.loan.tz.R.drawable.b_l_l);
            }

            if (maritalEmpty) {
                maritalBackground = AppCompatResources.getDrawable(this.mMaritalButton.getContext(), com.quabetra.ja.loan.tz.R.drawable.b_l_r);
            } else {
                maritalBackground = AppCompatResources.getDrawable(this.mMaritalButton.getContext(), com.quabetra.ja.loan.tz.R.drawable.b_l_l);
            }

            if (eduEmpty) {
                eduBackground = AppCompatResources.getDrawable(this.mEduButton.getContext(), com.quabetra.ja.loan.tz.R.drawable.b_l_r);
            } else {
                eduBackground = AppCompatResources.getDrawable(this.mEduButton.getContext(), com.quabetra.ja.loan.tz.R.drawable.b_l_l);
            }
        } else {
            reBackground = null;
            eduBackground = null;
            maritalBackground = null;
            loanBackground = null;
            addressBackground = null;
        }

        boolean emailMissingAt;
        if ((dirtyFlags & 0x40L) != 0L) {
            emailMissingAt = !(emailAddress != null ? emailAddress.contains("@") : false);
        } else {
            emailMissingAt = false;
        }
        // emailInvalid starts true, so an empty email under check stays invalid. Traces with check
        // on: "" is invalid, "abc" has no '@' and is invalid, "a@b" is valid; without bit 0x20000
        // the result is false.
        if ((dirtyFlags & 0x20000L) != 0L) {
            if (!emailEmpty) {
                emailInvalid = emailMissingAt;
            }
        } else {
            emailInvalid = false;
        }

        long contactChanged = dirtyFlags & 0xbL;
        Drawable contactBackground;
        // emailInvalid picks the background of mContactLayout, the container of the email field.
        if (contactChanged != 0L) {
            if (!check) {
                emailInvalid = false;
            }
            if (contactChanged != 0L) {
                dirtyFlags |= emailInvalid ? 134217728L : 67108864L;
            }
            contactBackground = AppCompatResources.getDrawable(this.mContactLayout.getContext(),
                    emailInvalid ? com.quabetra.ja.loan.tz.R.drawable.b_l_r : com.quabetra.ja.loan.tz.R.drawable.b_l_l);
        } else {
            contactBackground = null;
        }

        // Texts, backgrounds and enabled states are pushed only for object, list or full changes;
        // the null backgrounds from the other branch never reach the views because the same mask
        // guards them.
        if ((dirtyFlags & 0xbL) != 0L) {
            ViewBindingAdapter.setBackground(this.mContactLayout, contactBackground);
            TextViewBindingAdapter.setText(this.mEduLevelText, eduLevelText);
            ViewBindingAdapter.setBackground(this.mOutstandingLoanButton, loanBackground);
            TextViewBindingAdapter.setText(this.mHaoulText, haoulText);
            mEmailEdit.setEnabled(editable);
            TextViewBindingAdapter.setText(mEmailEdit, emailAddress);
            ViewBindingAdapter.setBackground(this.mReLevelButton, reBackground);
            TextViewBindingAdapter.setText(this.mReText, reText);
            ViewBindingAdapter.setBackground(this.mAddressLayout, addressBackground);
            TextViewBindingAdapter.setText(this.mResidentialEdit, residentialAddress);
            mResidentialEdit.setEnabled(editable);
            ViewBindingAdapter.setBackground(this.mMaritalButton, maritalBackground);
            TextViewBindingAdapter.setText(this.mMaritalText, maritalStatusText);
            ViewBindingAdapter.setBackground(this.mEduButton, eduBackground);
        }

        // setOnClick sets both listener and clickable state, so with editable false the buttons
        // stop taking clicks. mReLevelButton receives the residential address listener.
        if ((0xfL & dirtyFlags) != 0L) {
            ViewBindingAdapter.setOnClick(this.mOutstandingLoanButton, outstandingLoanClick, editable);
            ViewBindingAdapter.setOnClick(this.mReLevelButton, residentialAddressClick, editable);
            ViewBindingAdapter.setOnClick(this.mMaritalButton, maritalClick, editable);
            ViewBindingAdapter.setOnClick(this.mEduButton, eduLevelClick, editable);
        }

        // Without bit 4 or 8 the listener already on the continue button stays in place.
        if ((0xcL & dirtyFlags) != 0L) {
            this.mContinueButton.setOnClickListener(stepTwoClick);
        }
        // Bit 8 comes only from invalidateAll, so the watchers are attached on the constructor's
        // first pass and on later full rebinds, not on ordinary changes.
        if ((dirtyFlags & 8L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.mEmailEdit, null, null, null, this.ObservableObjHandlerEmailEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mResidentialEdit, null, null, null, this.ObservableObjHandlerResidentialEditandroidTextAttrChanged);
        }
    }

    /**
     * Runs on text changes in mEmailEdit and writes the text into the current ABCObj through
     * setEmailAddress, the reverse of the setText in executeBindings; with no field or an empty
     * field it does nothing.
     */
    public InverseBindingListener ObservableObjHandlerEmailEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String androidTextString = TextViewBindingAdapter.getTextString(mEmailEdit);
            ObservableField<ABCObj> ObservableObj = mItems;
            if (ObservableObj != null) {
                ABCObj Obj = ObservableObj.get();
                if (Obj != null) {
                    Obj.setEmailAddress(androidTextString);
                }
            }
        }
    };

    /**
     * Same as the email listener, for mResidentialEdit and setResidentialAddress.
     */
    public InverseBindingListener ObservableObjHandlerResidentialEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String androidTextString = TextViewBindingAdapter.getTextString(mResidentialEdit);
            ObservableField<ABCObj> ObservableObj = mItems;
            if (ObservableObj != null) {
                ABCObj Obj = ObservableObj.get();
                if (Obj != null) {
                    Obj.setResidentialAddress(androidTextString);
                }
            }
        }
    };

    /**
     * Forwards clicks to onOutstandingLoanClick; executeBindings attaches it to
     * mOutstandingLoanButton.
     */
    public static class XClickHandler implements android.view.View.OnClickListener {
        public com.quabetra.ja.loan.tz.act.ABCActivity.ClickActions mActivity;

        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings calls bindActivity only with a non-null handler, so mActivity is set
            // whenever this listener is attached.
            this.mActivity.onOutstandingLoanClick(arg0);
        }

        /**
         * Stores the handler and returns this, or null for a null handler so the view gets no
         * listener.
         */
        public ABCFormBinding.XClickHandler bindActivity(com.quabetra.ja.loan.tz.act.ABCActivity.ClickActions value) {
            this.mActivity = value;
            return value == null ? null : this;
        }
    }

    /**
     * Forwards clicks to onResidentialAddressClick; executeBindings attaches it to mReLevelButton.
     */
    public static class MClickHandler implements android.view.View.OnClickListener {
        public com.quabetra.ja.loan.tz.act.ABCActivity.ClickActions mActivity;

        @Override
        public void onClick(android.view.View arg0) {
            this.mActivity.onResidentialAddressClick(arg0);
        }

        public ABCFormBinding.MClickHandler bindActivity(com.quabetra.ja.loan.tz.act.ABCActivity.ClickActions value) {
            this.mActivity = value;
            return value == null ? null : this;
        }
    }

    /**
     * Forwards clicks to onEduClick. In executeBindings this listener is placed on
     * mEduButton.
     */
    public static class RClickHandler implements android.view.View.OnClickListener {
        public com.quabetra.ja.loan.tz.act.ABCActivity.ClickActions mActivity;

        @Override
        public void onClick(android.view.View arg0) {
            this.mActivity.onEduClick(arg0);
        }

        public ABCFormBinding.RClickHandler bindActivity(com.quabetra.ja.loan.tz.act.ABCActivity.ClickActions value) {
            this.mActivity = value;
            return value == null ? null : this;
        }
    }

    /**
     * Forwards clicks to onMaritalClick; executeBindings attaches it to mMaritalButton.
     */
    public static class VClickHandler implements android.view.View.OnClickListener {
        public com.quabetra.ja.loan.tz.act.ABCActivity.ClickActions mActivity;

        @Override
        public void onClick(android.view.View arg0) {
            this.mActivity.onMaritalClick(arg0);
        }

        public ABCFormBinding.VClickHandler bindActivity(com.quabetra.ja.loan.tz.act.ABCActivity.ClickActions value) {
            this.mActivity = value;
            return value == null ? null : this;
        }
    }

    /**
     * Forwards clicks to showStepTwo. It is attached to mContinueButton, and only on a handler change
     * or a full rebind.
     */
    public static class QClickHandler implements android.view.View.OnClickListener {
        public com.quabetra.ja.loan.tz.act.ABCActivity.ClickActions mActivity;

        @Override
        public void onClick(android.view.View arg0) {
            this.mActivity.showStepTwo(arg0);
        }

        public ABCFormBinding.QClickHandler bindActivity(com.quabetra.ja.loan.tz.act.ABCActivity.ClickActions value) {
            this.mActivity = value;
            return value == null ? null : this;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable by its BR id to the matching setter; an unknown id returns false so
        // the caller knows this binding has no such variable, and a value of the wrong type fails
        // the cast.
        if (com.quabetra.ja.loan.tz.BR.handler == variableId) {
            setHandler((ABCActivity.ClickActions) variable);
            return true;
        }
        if (com.quabetra.ja.loan.tz.BR.list == variableId) {
            setList((ObservableField<ABCObj>) variable);
            return true;
        }
        return false;
    }
}
