/*
 * Binds a four-referee form to an ABCObj and to an ABCActivity.ClickActions handler. Each referee
 * has a legal name, a mobile number and a relationship, and a continue control follows them. The
 * ABCObj is held in an ObservableField. Setters and change callbacks only set low bits in
 * dirtyFlags and request a rebind; executeBindings later takes and clears those bits and refreshes
 * only the groups of views whose mask matches. Text typed into the eight EditTexts flows back into
 * the ABCObj through the InverseBindingListener fields, and clicks reach the handler through small
 * cached listener objects. Bit 1 marks an item change, bit 2 the list, bit 4 the handler and bit 8
 * a full rebind; larger bits live only in the local copy inside one pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.act.ABCActivity;
import com.quabetra.ja.loan.tz.obj.ABCObj;
import com.quabetra.ja.loan.tz.view.CLinearLayout;

/**
 * Component Referee Info View Part
 */

public class RefereeBinding extends ABCActivityLayoutBinding {

    /**
     * Both tables are passed to mapBindings as null, so the views are collected with no included
     * layouts and no separate id table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    /**
     * Every view field is filled once in the array constructor from a fixed index of the bindings
     * array. The indices run from rootLayout at 0 to continueButton at 25.
     */
    @NonNull
    public final CLinearLayout referee2MobileLayout;
    @NonNull
    public final TextView referee2RelationshipText;
    @NonNull
    public final CLinearLayout referee2RelationshipLayout;

    @NonNull
    public final EditText referee1LegalNameEdit;
    @NonNull
    public final LinearLayout referee1LegalNameLayout;
    @NonNull
    public final EditText referee1MobileEdit;
    @NonNull
    public final CLinearLayout referee1MobileLayout;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * A TextView used as the continue control. Its click listener is replaced only on passes where
     * bit 4 or bit 8 is pending.
     */
    @NonNull
    public final TextView continueButton;
    @NonNull
    public final EditText referee4LegalNameEdit;
    @NonNull
    public final LinearLayout referee4LegalNameLayout;
    @NonNull
    public final EditText referee4MobileEdit;
    @NonNull
    public final CLinearLayout referee4MobileLayout;
    @NonNull
    public final TextView referee4RelationshipText;
    @NonNull
    public final TextView referee1RelationshipText;
    @NonNull
    public final CLinearLayout referee4RelationshipLayout;

    @NonNull
    public final EditText referee3LegalNameEdit;
    @NonNull
    public final LinearLayout referee3LegalNameLayout;
    @NonNull
    public final EditText referee3MobileEdit;
    @NonNull
    public final CLinearLayout referee3MobileLayout;
    @NonNull
    public final TextView referee3RelationshipText;
    @NonNull
    public final CLinearLayout referee3RelationshipLayout;

    @NonNull
    public final EditText referee2LegalNameEdit;
    @NonNull
    public final LinearLayout referee2LegalNameLayout;
    @NonNull
    public final EditText referee2MobileEdit;
    @NonNull
    public final CLinearLayout referee1RelationshipLayout;

    /**
     * Pending-change bits, read and cleared by executeBindings under the instance lock and set by
     * the setters and change callbacks under the same lock. The constructor ends with
     * invalidateAll, which replaces the -1 start value with 8, so the first pass sees only the
     * full-rebind bit.
     */
    public long dirtyFlags = -1L;

    /**
     * Collects the views under root into an array of 26 and hands it to the array constructor. The
     * size matches the indices 0 to 25 that the constructor reads, each exactly once.
     */
    public RefereeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includes, viewsWithIds));
    }

    public RefereeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.referee2MobileLayout = (CLinearLayout) bindings[9];
        this.referee2RelationshipText = (TextView) bindings[8];
        this.referee2RelationshipLayout = (CLinearLayout) bindings[7];

        this.referee1LegalNameEdit = (EditText) bindings[6];
        this.referee1LegalNameLayout = (LinearLayout) bindings[5];
        this.referee1MobileEdit = (EditText) bindings[4];
        this.referee1MobileLayout = (CLinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];

        this.continueButton = (TextView) bindings[25];
        this.referee4LegalNameEdit = (EditText) bindings[24];
        this.referee4LegalNameLayout = (LinearLayout) bindings[23];
        this.referee4MobileEdit = (EditText) bindings[22];
        this.referee4MobileLayout = (CLinearLayout) bindings[21];
        this.referee4RelationshipText = (TextView) bindings[20];
        this.referee1RelationshipText = (TextView) bindings[2];
        this.referee4RelationshipLayout = (CLinearLayout) bindings[19];

        this.referee3LegalNameEdit = (EditText) bindings[18];
        this.referee3LegalNameLayout = (LinearLayout) bindings[17];
        this.referee3MobileEdit = (EditText) bindings[16];
        this.referee3MobileLayout = (CLinearLayout) bindings[15];
        this.referee3RelationshipText = (TextView) bindings[14];
        this.referee3RelationshipLayout = (CLinearLayout) bindings[13];

        this.referee2LegalNameEdit = (EditText) bindings[12];
        this.referee2LegalNameLayout = (LinearLayout) bindings[11];
        this.referee2MobileEdit = (EditText) bindings[10];
        this.referee1RelationshipLayout = (CLinearLayout) bindings[1];
        // Each mapped view has its tag cleared only after it is stored in its field. setRootTag
        // then links root to this binding.
        this.referee2MobileLayout.setTag(null);
        this.referee2RelationshipText.setTag(null);
        this.referee2RelationshipLayout.setTag(null);

        this.referee1LegalNameEdit.setTag(null);
        this.referee1LegalNameLayout.setTag(null);
        this.referee1MobileEdit.setTag(null);
        this.referee1MobileLayout.setTag(null);
        this.rootLayout.setTag(null);

        this.continueButton.setTag(null);
        this.referee4LegalNameEdit.setTag(null);
        this.referee4LegalNameLayout.setTag(null);
        this.referee4MobileEdit.setTag(null);
        this.referee4MobileLayout.setTag(null);
        this.referee4RelationshipText.setTag(null);
        this.referee1RelationshipText.setTag(null);
        this.referee4RelationshipLayout.setTag(null);

        this.referee3LegalNameEdit.setTag(null);
        this.referee3LegalNameLayout.setTag(null);
        this.referee3MobileEdit.setTag(null);
        this.referee3MobileLayout.setTag(null);
        this.referee3RelationshipText.setTag(null);
        this.referee3RelationshipLayout.setTag(null);

        this.referee2LegalNameEdit.setTag(null);
        this.referee2LegalNameLayout.setTag(null);
        this.referee2MobileEdit.setTag(null);
        this.referee1RelationshipLayout.setTag(null);
        setRootTag(root);
        // Must stay last, because the rebind it requests reads the view fields assigned above. It
        // also sets dirtyFlags to 8 so that the first pass does everything.
        invalidateAll();
    }

    /**
     * Dispatches a change reported by a registered observable according to its slot. Slot 0 is the
     * ABCObj registered during executeBindings and slot 1 is the ObservableField registered in
     * setList. Any other slot returns false, so nothing is marked dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((ABCObj) object, fieldId);
            case 1:
                return onObjChanged((ObservableField<ABCObj>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Handles a change from the current ABCObj. Only fieldId 0, the id for a whole-object change,
     * sets bit 1 and returns true. A notification carrying any other property id returns false and
     * does not schedule a rebind here.
     */
    public final boolean onItemChanged(ABCObj item, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Uses the same lock as executeBindings, so the bit cannot fall between that method's
            // read and clear of the flags.
            dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Same rule for the ObservableField itself. A new value set into it reports fieldId 0 and sets
     * bit 2. The next pass then reads the new item and moves the slot 0 registration onto it.
     */
    public final boolean onObjChanged(ObservableField<ABCObj> obj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public void setHandler(@Nullable ABCActivity.ClickActions Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setList(@Nullable ObservableField<ABCObj> Observable) {
        updateRegistration(1, Observable);
        this.mObservable = Observable;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending. This is true from construction until the first pass, and
        // again after any setter or accepted item change.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        // This local shadows the field. Bits OR'd into it later describe this pass only and never
        // reach this.dirtyFlags.
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the setters' lock means a change made while this
            // pass runs sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Handler and list are read once into locals, and every later step of this pass works from
        // these copies.
        ABCActivity.ClickActions mHandler = this.mHandler;
        ObservableField<ABCObj> mObservable = this.mObservable;
        Referee1ContactClickListener referee1ContactListenerOnClick;
        Referee3RelationClickListener referee3RelationListenerOnClick;
        Referee1RelationClickListener referee1RelationListenerOnClick;
        Referee2ContactClickListener referee2ContactListenerOnClick;
        Referee4RelationClickListener referee4RelationListenerOnClick;
        Referee2RelationClickListener referee2RelationListenerOnClick;
        StepFourClickListener stepFourListenerOnClick;
        boolean observableGetItemIsCheck;
        boolean observableGetItemIsEditable;
        String observableGetItemReferee1Mobile;
        String observableGetItemReferee1LegalName;
        String observableGetItemReferee1RelationshipText;
        String observableGetItemReferee2Mobile;
        String observableGetItemReferee2LegalName;
        String observableGetItemReferee2RelationshipText;
        String observableGetItemReferee3Mobile;
        String observableGetItemReferee3LegalName;
        String observableGetItemReferee3RelationshipText;
        String observableGetItemReferee4Mobile;
        String observableGetItemReferee4LegalName;
        String observableGetItemReferee4RelationshipText;
        // Reading the item and building listeners happen only when bit 1, 2, 4 or 8 is set.
        // Otherwise the else branch sets every local to null or false, and the later mask checks
        // skip all view writes.
        if ((dirtyFlags & 15L) != 0L) {
            // Handler is not null, set listeners from handler
            if (mHandler != null) {
                // Each referee listener is created on first need and kept in its field. Later
                // passes only call setValue with the current handler, which returns the same
                // object, so a view keeps one listener instance across passes. Six referee
                // listeners are built here, and the setOnClick block below attaches exactly these
                // six.
                if (this.referee1ContactClickListener == null) {
                    this.referee1ContactClickListener = new Referee1ContactClickListener();
                }
                referee1ContactListenerOnClick = this.referee1ContactClickListener.setValue(mHandler);

                if (this.referee3RelationClickListener == null) {
                    this.referee3RelationClickListener = new Referee3RelationClickListener();
                }
                referee3RelationListenerOnClick = this.referee3RelationClickListener.setValue(mHandler);

                if (this.referee1RelationClickListener == null) {
                    this.referee1RelationClickListener = new Referee1RelationClickListener();
                }
                referee1RelationListenerOnClick = this.referee1RelationClickListener.setValue(mHandler);

                if (this.referee2ContactClickListener == null) {
                    this.referee2ContactClickListener = new Referee2ContactClickListener();
                }
                referee2ContactListenerOnClick = this.referee2ContactClickListener.setValue(mHandler);

                if (this.referee4RelationClickListener == null) {
                    this.referee4RelationClickListener = new Referee4RelationClickListener();
                }
                referee4RelationListenerOnClick = this.referee4RelationClickListener.setValue(mHandler);

                if (this.referee2RelationClickListener == null) {
                    this.referee2RelationClickListener = new Referee2RelationClickListener();
                }
                referee2RelationListenerOnClick = this.referee2RelationClickListener.setValue(mHandler);
            } else {
                // With no handler, every referee listener is null, so setOnClick below clears the
                // click listener on those layouts.
                referee1ContactListenerOnClick = null;
                referee3RelationListenerOnClick = null;
                referee1RelationListenerOnClick = null;
                referee2ContactListenerOnClick = null;
                referee4RelationListenerOnClick = null;
                referee2RelationListenerOnClick = null;
            }

            ABCObj observableGetItem;
            // A null list and a list holding null both give a null item, which then takes the
            // empty branches below.
            if (mObservable != null) {
                observableGetItem = mObservable.get();
            } else {
                observableGetItem = null;
            }

            // Registering slot 0 again on every pass follows whatever item the list holds now. If
            // the list holds a different ABCObj, the old one stops reporting to onItemChanged and
            // the new one starts. A null item leaves slot 0 with nothing registered.
            updateRegistration(0, observableGetItem);

            // get the referee data from ABCObj
            if ((dirtyFlags & 11L) != 0L) {
                if (observableGetItem != null) {
                    observableGetItemReferee1Mobile = observableGetItem.getReferee1Mobile();
                    observableGetItemReferee2LegalName = observableGetItem.getReferee2LegalName();
                    // isCheck decides whether zero-length values may be marked as empty in this
                    // pass.
                    observableGetItemIsCheck = observableGetItem.isCheck();
                    observableGetItemReferee1LegalName = observableGetItem.getReferee1LegalName();
                    observableGetItemReferee3RelationshipText = observableGetItem.getReferee3RelationshipText();
                    observableGetItemReferee3Mobile = observableGetItem.getReferee3Mobile();
                    observableGetItemReferee1RelationshipText = observableGetItem.getReferee1RelationshipText();
                    observableGetItemReferee3LegalName = observableGetItem.getReferee3LegalName();
                    observableGetItemReferee2RelationshipText = observableGetItem.getReferee2RelationshipText();
                    observableGetItemReferee4Mobile = observableGetItem.getReferee4Mobile();
                    observableGetItemReferee4RelationshipText = observableGetItem.getReferee4RelationshipText();
                    observableGetItemReferee4LegalName = observableGetItem.getReferee4LegalName();
                    observableGetItemReferee2Mobile = observableGetItem.getReferee2Mobile();
                } else {
                    observableGetItemIsCheck = false;
                    observableGetItemReferee1Mobile = null;
                    observableGetItemReferee2LegalName = null;
                    observableGetItemReferee1LegalName = null;
                    observableGetItemReferee3RelationshipText = null;
                    observableGetItemReferee3Mobile = null;
                    observableGetItemReferee1RelationshipText = null;
                    observableGetItemReferee3LegalName = null;
                    observableGetItemReferee2RelationshipText = null;
                    observableGetItemReferee4Mobile = null;
                    observableGetItemReferee4RelationshipText = null;
                    observableGetItemReferee4LegalName = null;
                    observableGetItemReferee2Mobile = null;
                }
                if ((dirtyFlags & 11L) != 0L) {
                    // When isCheck is true, one distinct bit per field is set in the local copy,
                    // and the empty tests after this block read exactly these bits. For example,
                    // referee2Mobile is tied to 8589934592. With isCheck true and a null or
                    // zero-length referee2Mobile, referee2MobileEmpty becomes true and its layout
                    // later gets b_l_r.
                    if (observableGetItemIsCheck) {
                        dirtyFlags |= 8192L;
                        dirtyFlags |= 131072L;
                        dirtyFlags |= 8388608L;
                        dirtyFlags |= 33554432L;
                        dirtyFlags |= 134217728L;
                        dirtyFlags |= 2147483648L;
                        dirtyFlags |= 8589934592L;
                        dirtyFlags |= 137438953472L;
                        dirtyFlags |= 2199023255552L;
                        dirtyFlags |= 35184372088832L;
                        dirtyFlags |= 140737488355328L;
                        dirtyFlags |= 2251799813685248L;
                    } else {
                        dirtyFlags |= 4096L;
                        dirtyFlags |= 65536L;
                        dirtyFlags |= 4194304L;
                        dirtyFlags |= 16777216L;
                        dirtyFlags |= 67108864L;
                        dirtyFlags |= 1073741824L;
                        dirtyFlags |= 4294967296L;
                        dirtyFlags |= 68719476736L;
                        dirtyFlags |= 1099511627776L;
                        dirtyFlags |= 17592186044416L;
                        dirtyFlags |= 70368744177664L;
                        dirtyFlags |= 1125899906842624L;
                    }
                }
            } else {
                // Reached on a pass with bit 4 but none of bits 1, 2 and 8. These values are never
                // written to views, because the write block needs mask 11.
                observableGetItemIsCheck = false;
                observableGetItemReferee1Mobile = null;
                observableGetItemReferee2LegalName = null;
                observableGetItemReferee1LegalName = null;
                observableGetItemReferee3RelationshipText = null;
                observableGetItemReferee3Mobile = null;
                observableGetItemReferee1RelationshipText = null;
                observableGetItemReferee3LegalName = null;
                observableGetItemReferee2RelationshipText = null;
                observableGetItemReferee4Mobile = null;
                observableGetItemReferee4RelationshipText = null;
                observableGetItemReferee4LegalName = null;
                observableGetItemReferee2Mobile = null;
            }

            // Computed on every pass that matches mask 15, including handler-only passes, because
            // setOnClick below needs it for clickability. A null item gives false.
            observableGetItemIsEditable = observableGetItem != null ? observableGetItem.isEditable() : false;

            // Mask 12 covers the handler bit (4) and the full-rebind bit (8). With no handler, the
            // continue listener stays null, and continueButton ends up with no click listener.
            if ((dirtyFlags & 12L) != 0L && mHandler != null) {
                if (this.stepFourClickListener == null) {
                    this.stepFourClickListener = new StepFourClickListener();
                }
                stepFourListenerOnClick = this.stepFourClickListener.setValue(mHandler);
            } else {
                stepFourListenerOnClick = null;
            }
        } else {
            observableGetItemReferee3RelationshipText = null;
            observableGetItemReferee4LegalName = null;
            observableGetItemReferee1Mobile = null;
            observableGetItemReferee4Mobile = null;
            observableGetItemReferee3LegalName = null;
            observableGetItemReferee2Mobile = null;
            observableGetItemReferee3Mobile = null;
            observableGetItemReferee2RelationshipText = null;
            observableGetItemReferee1RelationshipText = null;
            observableGetItemReferee2LegalName = null;
            observableGetItemReferee1LegalName = null;
            observableGetItemIsCheck = false;
            stepFourListenerOnClick = null;
            referee2ContactListenerOnClick = null;
            referee2RelationListenerOnClick = null;
            referee1ContactListenerOnClick = null;
            referee4RelationListenerOnClick = null;
            referee3RelationListenerOnClick = null;
            referee1RelationListenerOnClick = null;
            observableGetItemIsEditable = false;
            observableGetItemReferee4RelationshipText = null;
        }

        // an empty value is only flagged while the check is on
        boolean referee3RelationshipTextEmpty = (dirtyFlags & 140737488355328L) != 0L
                && (observableGetItemReferee3RelationshipText != null ? observableGetItemReferee3RelationshipText.length() : 0) == 0;
        // A null value is measured as length 0, so null and zero-length text count the same in
        // each of these tests.
        boolean referee4LegalNameEmpty = (dirtyFlags & 2199023255552L) != 0L
                && (observableGetItemReferee4LegalName != null ? observableGetItemReferee4LegalName.length() : 0) == 0;
        boolean referee2MobileEmpty = (dirtyFlags & 8589934592L) != 0L
                && (observableGetItemReferee2Mobile != null ? observableGetItemReferee2Mobile.length() : 0) == 0;
        boolean referee2LegalNameEmpty = (dirtyFlags & 35184372088832L) != 0L
                && (observableGetItemReferee2LegalName != null ? observableGetItemReferee2LegalName.length() : 0) == 0;
        boolean referee1RelationshipTextEmpty = (dirtyFlags & 33554432L) != 0L
                && (observableGetItemReferee1RelationshipText != null ? observableGetItemReferee1RelationshipText.length() : 0) == 0;
        boolean referee1MobileEmpty = (dirtyFlags & 2251799813685248L) != 0L
                && (observableGetItemReferee1Mobile != null ? observableGetItemReferee1Mobile.length() : 0) == 0;
        boolean referee2RelationshipTextEmpty = (dirtyFlags & 2147483648L) != 0L
                && (observableGetItemReferee2RelationshipText != null ? observableGetItemReferee2RelationshipText.length() : 0) == 0;
        boolean referee3LegalNameEmpty = (dirtyFlags & 131072L) != 0L
                && (observableGetItemReferee3LegalName != null ? observableGetItemReferee3LegalName.length() : 0) == 0;
        boolean referee4MobileEmpty = (dirtyFlags & 137438953472L) != 0L
                && (observableGetItemReferee4Mobile != null ? observableGetItemReferee4Mobile.length() : 0) == 0;
        boolean referee1LegalNameEmpty = (dirtyFlags & 8388608L) != 0L
                && (observableGetItemReferee1LegalName != null ? observableGetItemReferee1LegalName.length() : 0) == 0;
        boolean referee3MobileEmpty = (dirtyFlags & 8192L) != 0L
                && (observableGetItemReferee3Mobile != null ? observableGetItemReferee3Mobile.length() : 0) == 0;
        boolean referee4RelationshipTextEmpty = (dirtyFlags & 134217728L) != 0L
                && (observableGetItemReferee4RelationshipText != null ? observableGetItemReferee4RelationshipText.length() : 0) == 0;

        // start prepare new drawable
        Drawable referee1MobileLayoutBackground;
        Drawable referee1LegalNameLayoutBackground;
        Drawable referee2MobileLayoutBackground;
        Drawable referee1RelationshipLayoutBackground;
        Drawable referee2RelationshipLayoutBackground;
        Drawable referee4LegalNameLayoutBackground;
        Drawable referee3LegalNameLayoutBackground;
        Drawable referee3MobileLayoutBackground;
        Drawable referee4MobileLayoutBackground;
        Drawable referee2LegalNameLayoutBackground;
        Drawable referee4RelationshipLayoutBackground;
        Drawable referee3RelationshipLayoutBackground;
        // Backgrounds are recomputed only under mask 11. When isCheck is false, every empty flag
        // is forced to false, so all twelve layouts get b_l_l whatever their fields hold.
        if ((dirtyFlags & 11L) != 0L) {
            if (!observableGetItemIsCheck) {
                referee3MobileEmpty = false;
                referee3LegalNameEmpty = false;
                referee1LegalNameEmpty = false;
                referee1RelationshipTextEmpty = false;
                referee4RelationshipTextEmpty = false;
                referee2RelationshipTextEmpty = false;
                referee2MobileEmpty = false;
                referee4MobileEmpty = false;
                referee4LegalNameEmpty = false;
                referee2LegalNameEmpty = false;
                referee3RelationshipTextEmpty = false;
                referee1MobileEmpty = false;
            }
            if ((dirtyFlags & 11L) != 0L) {
                dirtyFlags |= referee3MobileEmpty ? 128L : 64L;
            }
            if ((dirtyFlags & 11L) != 0L) {
                dirtyFlags |= referee3LegalNameEmpty ? 549755813888L : 274877906944L;
            }
            if ((dirtyFlags & 11L) != 0L) {
                dirtyFlags |= referee1LegalNameEmpty ? 34359738368L : 17179869184L;
            }
            if ((dirtyFlags & 11L) != 0L) {
                dirtyFlags |= referee1RelationshipTextEmpty ? 8796093022208L : 4398046511104L;
            }
            if ((dirtyFlags & 11L) != 0L) {
                dirtyFlags |= referee4RelationshipTextEmpty ? 2048L : 1024L;
            }
            if ((dirtyFlags & 11L) != 0L) {
                dirtyFlags |= referee2RelationshipTextEmpty ? 524288L : 262144L;
            }
            if ((dirtyFlags & 11L) != 0L) {
                dirtyFlags |= referee2MobileEmpty ? 32L : 16L;
            }
            if ((dirtyFlags & 11L) != 0L) {
                dirtyFlags |= referee4MobileEmpty ? 536870912L : 268435456L;
            }
            if ((dirtyFlags & 11L) != 0L) {
                dirtyFlags |= referee4LegalNameEmpty ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 11L) != 0L) {
                dirtyFlags |= referee2LegalNameEmpty ? 32768L : 16384L;
            }
            if ((dirtyFlags & 11L) != 0L) {
                dirtyFlags |= referee3RelationshipTextEmpty ? 512L : 256L;
            }
            if ((dirtyFlags & 11L) != 0L) {
                dirtyFlags |= referee1MobileEmpty ? 562949953421312L : 281474976710656L;
            }

            // empty fields get the b_l_r background, the others b_l_l
            referee3MobileLayoutBackground = AppCompatResources.getDrawable(referee3MobileLayout.getContext(),
                    referee3MobileEmpty ? R.drawable.b_l_r : R.drawable.b_l_l);
            referee3LegalNameLayoutBackground = AppCompatResources.getDrawable(referee3LegalNameLayout.getContext(),
                    referee3LegalNameEmpty ? R.drawable.b_l_r : R.drawable.b_l_l);
            referee1LegalNameLayoutBackground = AppCompatResources.getDrawable(referee1LegalNameLayout.getContext(),
                    referee1LegalNameEmpty ? R.drawable.b_l_r : R.drawable.b_l_l);
            referee1RelationshipLayoutBackground = AppCompatResources.getDrawable(referee1RelationshipLayout.getContext(),
                    referee1RelationshipTextEmpty ? R.drawable.b_l_r : R.drawable.b_l_l);
            referee4RelationshipLayoutBackground = AppCompatResources.getDrawable(referee4RelationshipLayout.getContext(),
                    referee4RelationshipTextEmpty ? R.drawable.b_l_r : R.drawable.b_l_l);
            referee2RelationshipLayoutBackground = AppCompatResources.getDrawable(referee2RelationshipLayout.getContext(),
                    referee2RelationshipTextEmpty ? R.drawable.b_l_r : R.drawable.b_l_l);
            referee2MobileLayoutBackground = AppCompatResources.getDrawable(referee2MobileLayout.getContext(),
                    referee2MobileEmpty ? R.drawable.b_l_r : R.drawable.b_l_l);
            referee4MobileLayoutBackground = AppCompatResources.getDrawable(referee4MobileLayout.getContext(),
                    referee4MobileEmpty ? R.drawable.b_l_r : R.drawable.b_l_l);
            referee4LegalNameLayoutBackground = AppCompatResources.getDrawable(referee4LegalNameLayout.getContext(),
                    referee4LegalNameEmpty ? R.drawable.b_l_r : R.drawable.b_l_l);
            referee2LegalNameLayoutBackground = AppCompatResources.getDrawable(referee2LegalNameLayout.getContext(),
                    referee2LegalNameEmpty ? R.drawable.b_l_r : R.drawable.b_l_l);
            referee3RelationshipLayoutBackground = AppCompatResources.getDrawable(referee3RelationshipLayout.getContext(),
                    referee3RelationshipTextEmpty ? R.drawable.b_l_r : R.drawable.b_l_l);
            referee1MobileLayoutBackground = AppCompatResources.getDrawable(referee1MobileLayout.getContext(),
                    referee1MobileEmpty ? R.drawable.b_l_r : R.drawable.b_l_l);
        } else {
            // These nulls are never applied, because the write block below checks the same mask 11
            // that was just found clear.
            referee1RelationshipLayoutBackground = null;
            referee2LegalNameLayoutBackground = null;
            referee4RelationshipLayoutBackground = null;
            referee3RelationshipLayoutBackground = null;
            referee3MobileLayoutBackground = null;
            referee4MobileLayoutBackground = null;
            referee3LegalNameLayoutBackground = null;
            referee1MobileLayoutBackground = null;
            referee2RelationshipLayoutBackground = null;
            referee4LegalNameLayoutBackground = null;
            referee2MobileLayoutBackground = null;
            referee1LegalNameLayoutBackground = null;
        }

        // Writes item data into the views. The eight edits are enabled, and six layouts made
        // clickable, only when isEditable is true; the four relationship TextViews get text but no
        // enabled state. On the first pass these writes happen before the watchers are attached
        // further down.
        if ((dirtyFlags & 11L) != 0L) {
            ViewBindingAdapter.setBackground(referee1RelationshipLayout, referee1RelationshipLayoutBackground);
            TextViewBindingAdapter.setText(referee2MobileEdit, observableGetItemReferee2Mobile);
            referee2MobileEdit.setEnabled(observableGetItemIsEditable);
            ViewBindingAdapter.setBackground(referee2LegalNameLayout, referee2LegalNameLayoutBackground);
            referee2LegalNameLayout.setClickable(observableGetItemIsEditable);
            TextViewBindingAdapter.setText(referee2LegalNameEdit, observableGetItemReferee2LegalName);
            referee2LegalNameEdit.setEnabled(observableGetItemIsEditable);
            ViewBindingAdapter.setBackground(referee3RelationshipLayout, referee3RelationshipLayoutBackground);
            TextViewBindingAdapter.setText(referee3RelationshipText, observableGetItemReferee3RelationshipText);
            ViewBindingAdapter.setBackground(referee3MobileLayout, referee3MobileLayoutBackground);
            referee3MobileLayout.setClickable(observableGetItemIsEditable);
            TextViewBindingAdapter.setText(referee3MobileEdit, observableGetItemReferee3Mobile);
            referee3MobileEdit.setEnabled(observableGetItemIsEditable);
            ViewBindingAdapter.setBackground(referee3LegalNameLayout, referee3LegalNameLayoutBackground);
            referee3LegalNameLayout.setClickable(observableGetItemIsEditable);
            TextViewBindingAdapter.setText(referee3LegalNameEdit, observableGetItemReferee3LegalName);
            referee3LegalNameEdit.setEnabled(observableGetItemIsEditable);
            ViewBindingAdapter.setBackground(referee4RelationshipLayout, referee4RelationshipLayoutBackground);
            TextViewBindingAdapter.setText(referee1RelationshipText, observableGetItemReferee1RelationshipText);
            TextViewBindingAdapter.setText(referee4RelationshipText, observableGetItemReferee4RelationshipText);
            ViewBindingAdapter.setBackground(referee4MobileLayout, referee4MobileLayoutBackground);
            referee4MobileLayout.setClickable(observableGetItemIsEditable);
            TextViewBindingAdapter.setText(referee4MobileEdit, observableGetItemReferee4Mobile);
            referee4MobileEdit.setEnabled(observableGetItemIsEditable);
            ViewBindingAdapter.setBackground(referee4LegalNameLayout, referee4LegalNameLayoutBackground);
            referee4LegalNameLayout.setClickable(observableGetItemIsEditable);
            TextViewBindingAdapter.setText(referee4LegalNameEdit, observableGetItemReferee4LegalName);
            referee4LegalNameEdit.setEnabled(observableGetItemIsEditable);
            ViewBindingAdapter.setBackground(referee1MobileLayout, referee1MobileLayoutBackground);
            TextViewBindingAdapter.setText(referee1MobileEdit, observableGetItemReferee1Mobile);
            referee1MobileEdit.setEnabled(observableGetItemIsEditable);
            ViewBindingAdapter.setBackground(referee1LegalNameLayout, referee1LegalNameLayoutBackground);
            referee1LegalNameLayout.setClickable(observableGetItemIsEditable);
            TextViewBindingAdapter.setText(referee1LegalNameEdit, observableGetItemReferee1LegalName);
            referee1LegalNameEdit.setEnabled(observableGetItemIsEditable);
            ViewBindingAdapter.setBackground(referee2RelationshipLayout, referee2RelationshipLayoutBackground);
            TextViewBindingAdapter.setText(referee2RelationshipText, observableGetItemReferee2RelationshipText);
            ViewBindingAdapter.setBackground(referee2MobileLayout, referee2MobileLayoutBackground);
        }

        // setOnClick
        if ((dirtyFlags & 15L) != 0L) {
            // Attaches the six referee listeners. The third argument sets each layout's clickable
            // state from isEditable after the listener is set, so a non-editable item leaves these
            // layouts unclickable even when a handler is present.
            ViewBindingAdapter.setOnClick(referee1RelationshipLayout, referee1RelationListenerOnClick, observableGetItemIsEditable);
            ViewBindingAdapter.setOnClick(referee3RelationshipLayout, referee3RelationListenerOnClick, observableGetItemIsEditable);
            ViewBindingAdapter.setOnClick(referee4RelationshipLayout, referee4RelationListenerOnClick, observableGetItemIsEditable);
            ViewBindingAdapter.setOnClick(referee1MobileLayout, referee1ContactListenerOnClick, observableGetItemIsEditable);
            ViewBindingAdapter.setOnClick(referee2RelationshipLayout, referee2RelationListenerOnClick, observableGetItemIsEditable);
            ViewBindingAdapter.setOnClick(referee2MobileLayout, referee2ContactListenerOnClick, observableGetItemIsEditable);
        }
        // Watchers are attached only when bit 8 is set, which follows invalidateAll; other passes
        // keep the ones already attached. Only the eight EditTexts are watched, so the
        // relationship texts are never written back from the views.
        if ((dirtyFlags & 8L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(referee2MobileEdit,
                    null, null, null, referee2MobileWatcher);
            TextViewBindingAdapter.setTextWatcher(referee2LegalNameEdit,
                    null, null, null, referee2LegalNameWatcher);
            TextViewBindingAdapter.setTextWatcher(referee3MobileEdit,
                    null, null, null, referee3MobileWatcher);
            TextViewBindingAdapter.setTextWatcher(referee3LegalNameEdit,
                    null, null, null, referee3LegalNameWatcher);
            TextViewBindingAdapter.setTextWatcher(referee4MobileEdit,
                    null, null, null, referee4MobileWatcher);
            TextViewBindingAdapter.setTextWatcher(referee4LegalNameEdit,
                    null, null, null, referee4LegalNameWatcher);
            TextViewBindingAdapter.setTextWatcher(referee1MobileEdit,
                    null, null, null, referee1MobileWatcher);
            TextViewBindingAdapter.setTextWatcher(referee1LegalNameEdit,
                    null, null, null, referee1LegalNameWatcher);
        }
        if ((dirtyFlags & 12L) != 0L) {
            this.continueButton.setOnClickListener(stepFourListenerOnClick);
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Forwards a click to the handler's onReferee1ContactClick. setValue stores the handler and
     * returns this object, or null for a null handler, which is how executeBindings ends up with a
     * null listener.
     */
    public static class Referee1ContactClickListener implements View.OnClickListener {

        public ABCActivity.ClickActions activity;

        @Override
        public void onClick(View view) {
            activity.onReferee1ContactClick(view);
        }

        public Referee1ContactClickListener setValue(ABCActivity.ClickActions activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
    }

    /**
     * Forwards a click to onReferee3RelationClick on the stored handler. setValue follows the same
     * null-in, null-out rule.
     */
    public static class Referee3RelationClickListener implements View.OnClickListener {

        public ABCActivity.ClickActions activity;

        @Override
        public void onClick(View view) {
            activity.onReferee3RelationClick(view);
        }

        public Referee3RelationClickListener setValue(ABCActivity.ClickActions activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
    }

    /**
     * Forwards a click to onReferee1RelationClick. setValue returns null for a null handler, so no
     * listener is attached then.
     */
    public static class Referee1RelationClickListener implements View.OnClickListener {

        public ABCActivity.ClickActions activity;

        @Override
        public void onClick(View view) {
            activity.onReferee1RelationClick(view);
        }

        public Referee1RelationClickListener setValue(ABCActivity.ClickActions activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
    }

    /**
     * Forwards a click to onReferee2ContactClick on the stored handler. setValue returns this only
     * for a non-null handler.
     */
    public static class Referee2ContactClickListener implements View.OnClickListener {

        public ABCActivity.ClickActions activity;

        @Override
        public void onClick(View view) {
            activity.onReferee2ContactClick(view);
        }

        public Referee2ContactClickListener setValue(ABCActivity.ClickActions activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
    }

    /**
     * Forwards a click to onReferee4RelationClick. The instance is kept in
     * referee4RelationClickListener and reused.
     */
    public static class Referee4RelationClickListener implements View.OnClickListener {

        public ABCActivity.ClickActions activity;

        @Override
        public void onClick(View view) {
            activity.onReferee4RelationClick(view);
        }

        public Referee4RelationClickListener setValue(ABCActivity.ClickActions activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
    }

    /**
     * Forwards a click to onReferee2RelationClick. setValue returns null for a null handler,
     * otherwise this same object.
     */
    public static class Referee2RelationClickListener implements View.OnClickListener {

        public ABCActivity.ClickActions activity;

        @Override
        public void onClick(View view) {
            activity.onReferee2RelationClick(view);
        }

        public Referee2RelationClickListener setValue(ABCActivity.ClickActions activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
    }

    /**
     * Forwards clicks on the Continue text to the handler's showStepFour.
     */
    public static class StepFourClickListener implements View.OnClickListener {

        public ABCActivity.ClickActions activity;

        @Override
        public void onClick(View view) {
            activity.showStepFour(view);
        }

        /**
         * Returns null for a null handler, so the mask-12 branch in executeBindings can leave
         * continueButton without a listener.
         */
        public StepFourClickListener setValue(ABCActivity.ClickActions activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
    }

    // Each watcher writes the edited text back into the observed ABCObj
    public InverseBindingListener referee2MobileWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the edit's whole current text, then looks up the item through mObservable at
            // the moment of the change rather than using a cached copy. Edits therefore land in
            // the item the list holds now. With no list or no item, the typed text is dropped.
            String referee2Mobile = TextViewBindingAdapter.getTextString(RefereeBinding.this.referee2MobileEdit);
            ObservableField<ABCObj> mObservable = RefereeBinding.this.mObservable;
            ABCObj observableGetItem = null;
            if (mObservable != null) {
                observableGetItem = mObservable.get();
            }
            if (observableGetItem != null) {
                observableGetItem.setReferee2Mobile(referee2Mobile);
            }
        }
    };
    /**
     * Same write-back for the referee2 legal name: the full current text replaces the stored value
     * on each change.
     */
    public InverseBindingListener referee2LegalNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String referee2LegalName = TextViewBindingAdapter.getTextString(RefereeBinding.this.referee2LegalNameEdit);
            ObservableField<ABCObj> mObservable = RefereeBinding.this.mObservable;
            ABCObj observableGetItem = null;
            if (mObservable != null) {
                observableGetItem = mObservable.get();
            }
            if (observableGetItem != null) {
                observableGetItem.setReferee2LegalName(referee2LegalName);
            }
        }
    };
    /**
     * Writes referee3's mobile text back to the current item, and does nothing while the list or
     * its item is null.
     */
    public InverseBindingListener referee3MobileWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String referee3Mobile = TextViewBindingAdapter.getTextString(RefereeBinding.this.referee3MobileEdit);
            ObservableField<ABCObj> mObservable = RefereeBinding.this.mObservable;
            ABCObj observableGetItem = null;
            if (mObservable != null) {
                observableGetItem = mObservable.get();
            }
            if (observableGetItem != null) {
                observableGetItem.setReferee3Mobile(referee3Mobile);
            }
        }
    };
    public InverseBindingListener referee3LegalNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String referee3LegalName = TextViewBindingAdapter.getTextString(RefereeBinding.this.referee3LegalNameEdit);
            ObservableField<ABCObj> mObservable = RefereeBinding.this.mObservable;
            ABCObj observableGetItem = null;
            if (mObservable != null) {
                observableGetItem = mObservable.get();
            }
            if (observableGetItem != null) {
                observableGetItem.setReferee3LegalName(referee3LegalName);
            }
        }
    };
    public InverseBindingListener referee4MobileWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String referee4Mobile = TextViewBindingAdapter.getTextString(RefereeBinding.this.referee4MobileEdit);
            ObservableField<ABCObj> mObservable = RefereeBinding.this.mObservable;
            ABCObj observableGetItem = null;
            if (mObservable != null) {
                observableGetItem = mObservable.get();
            }
            if (observableGetItem != null) {
                observableGetItem.setReferee4Mobile(referee4Mobile);
            }
        }
    };
    /**
     * Writes referee4's legal name back. It is attached to referee4LegalNameEdit only on a bit-8
     * pass.
     */
    public InverseBindingListener referee4LegalNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String referee4LegalName = TextViewBindingAdapter.getTextString(RefereeBinding.this.referee4LegalNameEdit);
            ObservableField<ABCObj> mObservable = RefereeBinding.this.mObservable;
            ABCObj observableGetItem = null;
            if (mObservable != null) {
                observableGetItem = mObservable.get();
            }
            if (observableGetItem != null) {
                observableGetItem.setReferee4LegalName(referee4LegalName);
            }
        }
    };
    public InverseBindingListener referee1MobileWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String referee1Mobile = TextViewBindingAdapter.getTextString(RefereeBinding.this.referee1MobileEdit);
            ObservableField<ABCObj> mObservable = RefereeBinding.this.mObservable;
            ABCObj observableGetItem = null;
            if (mObservable != null) {
                observableGetItem = mObservable.get();
            }
            if (observableGetItem != null) {
                observableGetItem.setReferee1Mobile(referee1Mobile);
            }
        }
    };
    /**
     * Writes referee1's legal name back to the current item, the last of the eight watchers
     * attached in executeBindings.
     */
    public InverseBindingListener referee1LegalNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String referee1LegalName = TextViewBindingAdapter.getTextString(RefereeBinding.this.referee1LegalNameEdit);
            ObservableField<ABCObj> mObservable = RefereeBinding.this.mObservable;
            ABCObj observableGetItem = null;
            if (mObservable != null) {
                observableGetItem = mObservable.get();
            }
            if (observableGetItem != null) {
                observableGetItem.setReferee1LegalName(referee1LegalName);
            }
        }
    };

    /**
     * Cached listener instances, each created on the first pass that needs it with a non-null
     * handler and reused afterwards. stepFourClickListener is built only when mask 12 matches.
     */
    public Referee1ContactClickListener referee1ContactClickListener;
    public Referee3RelationClickListener referee3RelationClickListener;
    public StepFourClickListener stepFourClickListener;
    public Referee1RelationClickListener referee1RelationClickListener;
    public Referee2ContactClickListener referee2ContactClickListener;
    public Referee4RelationClickListener referee4RelationClickListener;
    public Referee2RelationClickListener referee2RelationClickListener;

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
