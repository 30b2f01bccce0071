/*
 * Binds an ABCObj held in an ObservableField to an employment form: five tappable rows, an
 * editable address field and a view that calls showStepThree, all wired to a ClickActions handler.
 * Setters and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, reads the object and pushes text, backgrounds, enabled and
 * click state into the views. Bit 0x1 means the object changed, 0x2 that the holder changed or was
 * replaced, 0x4 that the handler was set and 0x8 a full invalidate; together they decide which
 * groups of views are refreshed. While the object's check flag is on, empty fields switch from the
 * b_l_l to the b_l_r background, and edits in the address field flow back into the object through
 * a two-way watcher.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class EmploymentBinding extends AbcObjBaseBinding {

    /**
     * There are no included layouts and no views located only by id, so mapBindings finds all 14
     * views through their binding positions.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    /**
     * Views are indexed by position in the layout. Rows 1, 3, 7, 9 and 11 are the clickable
     * containers whose backgrounds reflect validation, and 2, 4, 8, 10 and 12 show their texts.
     * View 5 only carries the address background, 6 is the editable address and 13 calls
     * showStepThree.
     */
    public final com.quabetra.ja.loan.tz.view.CLinearLayout mboundView1;
    public final android.widget.TextView mboundView10;
    public final com.quabetra.ja.loan.tz.view.CLinearLayout mboundView11;
    public final android.widget.TextView mboundView12;
    public final android.widget.TextView mboundView13;
    public final android.widget.TextView mboundView2;
    public final com.quabetra.ja.loan.tz.view.CLinearLayout mboundView3;
    public final android.widget.TextView mboundView4;
    public final android.widget.LinearLayout mboundView5;
    public final android.widget.EditText mboundView6;
    public final com.quabetra.ja.loan.tz.view.CLinearLayout mboundView7;
    public final android.widget.TextView mboundView8;
    public final com.quabetra.ja.loan.tz.view.CLinearLayout mboundView9;
    // listeners
    public ABCActivityRClickListener mClickListenerR;
    /**
     * Each listener is created on the first bind that has a non-null handler and is reused
     * afterwards; only its handler reference is replaced.
     */
    public ABCActivityWClickListener mClickListenerW;
    public ABCActivityUClickListener mClickListenerU;
    public ABCActivityJClickListener mClickListenerJ;
    public ABCActivitySClickListener mClickListenerS;
    public ABCActivityYClickListener mClickListenerY;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener mEmploymentAddressWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of observedObj.get().employmentAddress
            //         is observedObj.get().setEmploymentAddress(text of mboundView6)
            java.lang.String mboundView6androidTextBinding = TextViewBindingAdapter.getTextString(mboundView6);
            androidx.databinding.ObservableField<com.quabetra.ja.loan.tz.obj.ABCObj> observedObj = EmploymentBinding.this.observedObj;

            // Nothing is written back when no holder has been set or the holder is empty, so text
            // typed before setList stays only in the view.
            if (observedObj != null) {
                com.quabetra.ja.loan.tz.obj.ABCObj obj = observedObj.get();
                if (obj != null) {
                    obj.setEmploymentAddress(mboundView6androidTextBinding);
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8, so the
     * first executeBindings performs a full bind. All reads and writes happen under
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    
    public EmploymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is the number of bound view slots, matching indices 0 to 13 used below; mapBindings
        // walks root and fills the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public EmploymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable slots: slot 0 watches the ABCObj itself and slot 1 the
        // ObservableField holding it.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once it has been located, leaving the tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.quabetra.ja.loan.tz.view.CLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.quabetra.ja.loan.tz.view.CLinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.quabetra.ja.loan.tz.view.CLinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.quabetra.ja.loan.tz.view.CLinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.quabetra.ja.loan.tz.view.CLinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Associates this binding with root so it can be looked up from the root view.
        setRootTag(root);
        // Schedules the first full bind; views show no data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because every mask tested in executeBindings (0xf, 0xb,
                // 0xc and 0x8) includes 0x8, so no pending bit is lost.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether data, holder, handler or full invalidate, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(com.quabetra.ja.loan.tz.act.ABCActivity.ClickActions Handler) {
        // The handler is stored before the flag is raised, so the next pass reads the new value.
        // Bit 0x4 alone refreshes only click listeners and click state, not texts or backgrounds.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setList(androidx.databinding.ObservableField<com.quabetra.ja.loan.tz.obj.ABCObj> observedObj) {
        // Stops observing the previous holder and observes this one in slot 1, so later set()
        // calls on it reach onObservableChanged. A null holder just drops the registration.
        updateRegistration(1, observedObj);
        this.observedObj = observedObj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true makes
        // ViewDataBinding request a rebind.
        switch (localFieldId) {
            case 0 :
                return onObjChanged((com.quabetra.ja.loan.tz.obj.ABCObj) object, fieldId);
            case 1 :
                return onObservableChanged((androidx.databinding.ObservableField<com.quabetra.ja.loan.tz.obj.ABCObj>) object, fieldId);
        }
        return false;
    }
    public final boolean onObjChanged(com.quabetra.ja.loan.tz.obj.ABCObj Obj, int fieldId) {
        // Only fieldId 0 marks the binding dirty; a notification for any other field id returns
        // false and leaves the views unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onObservableChanged(androidx.databinding.ObservableField<com.quabetra.ja.loan.tz.obj.ABCObj> Observable, int fieldId) {
        // As with the object, only fieldId 0 counts; here it means the holder's value was set, so
        // the object is re-read on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so a change arriving mid-bind sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies both variables to locals so the whole pass works from one consistent snapshot
        // even if a setter runs meanwhile.
        androidx.databinding.ObservableField<com.quabetra.ja.loan.tz.obj.ABCObj> observedObj = this.observedObj;
        com.quabetra.ja.loan.tz.act.ABCActivity.ClickActions handler = this.handler;
        boolean objIsCheck;
        boolean objIsEditable;
        java.lang.String objEmploymentAddress;
        java.lang.String objOccupationText;
        java.lang.String objSalaryText;
        java.lang.String objSalaryDay;
        ABCActivityRClickListener androidViewViewOnClickListenerR;
        java.lang.String objEmploymentDetailsText;
        java.lang.String objEmText;
        ABCActivitySClickListener androidViewViewOnClickListenerS;
        ABCActivityWClickListener androidViewViewOnClickListenerW;
        ABCActivityJClickListener androidViewViewOnClickListenerJ;
        ABCActivityUClickListener androidViewViewOnClickListenerU;
        ABCActivityYClickListener androidViewViewOnClickListenerY;

        if ((dirtyFlags & 0xfL) != 0) {
            com.quabetra.ja.loan.tz.obj.ABCObj obj;
            if (observedObj != null) {
                obj = observedObj.get();
            } else {
                obj = null;
            }
            // Moves slot 0 to whichever object the holder now returns, so replacing the object
            // moves observation to it; a null object clears slot 0.
            updateRegistration(0, obj);

            // listener instances are cached and rebound to the current handler
            if (handler != null) {
                if (mClickListenerJ == null) {
                    mClickListenerJ = new ABCActivityJClickListener();
                }
                androidViewViewOnClickListenerJ = mClickListenerJ.bind(handler);
                if (mClickListenerY == null) {
                    mClickListenerY = new ABCActivityYClickListener();
                }
                androidViewViewOnClickListenerY = mClickListenerY.bind(handler);
                if (mClickListenerU == null) {
                    mClickListenerU = new ABCActivityUClickListener();
                }
                androidViewViewOnClickListenerU = mClickListenerU.bind(handler);
                if (mClickListenerS == null) {
                    mClickListenerS = new ABCActivitySClickListener();
                }
                androidViewViewOnClickListenerS = mClickListenerS.bind(handler);
                if (mClickListenerW == null) {
                    mClickListenerW = new ABCActivityWClickListener();
                }
                androidViewViewOnClickListenerW = mClickListenerW.bind(handler);
            } else {
                // With no handler the five rows get null listeners. The cached listener objects
                // keep their previous handler but are not attached.
                androidViewViewOnClickListenerU = null;
                androidViewViewOnClickListenerY = null;
                androidViewViewOnClickListenerJ = null;
                androidViewViewOnClickListenerS = null;
                androidViewViewOnClickListenerW = null;
            }

            // 0xb is bits 0x1, 0x2 and 0x8, meaning object, holder or everything changed; a
            // handler-only change (0x4) skips the getters.
            long dirtyFlagsObj = dirtyFlags & 0xbL;
            if (dirtyFlagsObj != 0) {
                if (obj != null) {
                    objEmploymentAddress = obj.getEmploymentAddress();
                    objOccupationText = obj.getOccupationText();
                    objIsCheck = obj.isCheck();
                    objEmText = obj.getEmText();
                    objSalaryText = obj.getSalaryText();
                    objSalaryDay = obj.getSalaryDay();
                    objEmploymentDetailsText = obj.getEmploymentDetailsText();
                } else {
                    objEmploymentAddress = null;
                    objOccupationText = null;
                    objIsCheck = false;
                    objEmText = null;
                    objSalaryText = null;
                    objSalaryDay = null;
                    objEmploymentDetailsText = null;
                }
                if (dirtyFlagsObj != 0) {
                    // Each branch raises a disjoint set of six bits. With isCheck true, 0x800,
                    // 0x20000, 0x80000, 0x200000, 0x800000 and 0x2000000 enable the checks below
                    // for salary, emText, occupation, salary day, employment details and address.
                    // With isCheck false those bits stay clear and every check evaluates to false.
                    if(objIsCheck) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                // On a handler-only change every value is null, but no text or background is
                // applied, because the block at 425 tests the same mask.
                objEmploymentAddress = null;
                objOccupationText = null;
                objIsCheck = false;
                objEmText = null;
                objSalaryText = null;
                objSalaryDay = null;
                objEmploymentDetailsText = null;
            }

            // isEditable is read for any dirty bit, not just 0xb, because the click state at 440
            // is reapplied even when only the handler changed.
            if (obj != null) {
                objIsEditable = obj.isEditable();
            } else {
                objIsEditable = false;
            }

            // The showStepThree listener only needs rebinding when the handler changed (0x4) or on
            // a full invalidate (0x8).
            if ((dirtyFlags & 0xcL) != 0 && handler != null) {
                if (mClickListenerR == null) {
                    mClickListenerR = new ABCActivityRClickListener();
                }
                androidViewViewOnClickListenerR = mClickListenerR.bind(handler);
            } else {
                androidViewViewOnClickListenerR = null;
            }
        } else {
            // Nothing is dirty here, and every later block tests a subset of 0xf or one of the
            // isCheck bits, so no view is touched.
            objIsEditable = false;
            objEmploymentDetailsText = null;
            androidViewViewOnClickListenerU = null;
            androidViewViewOnClickListenerY = null;
            androidViewViewOnClickListenerJ = null;
            objEmploymentAddress = null;
            objOccupationText = null;
            androidViewViewOnClickListenerS = null;
            androidViewViewOnClickListenerW = null;
            objSalaryText = null;
            objSalaryDay = null;
            androidViewViewOnClickListenerR = null;
            objIsCheck = false;
            objEmText = null;
        }

        // while obj.isCheck() is set, empty fields (and an emText without ",") get the b_l_r background
        boolean objSalaryTextEmpty = (dirtyFlags & 0x800L) != 0
                && (objSalaryText != null ? objSalaryText.length() : 0) == 0;
        // Example: with isCheck true and employmentAddress null, the length is taken as 0, the
        // flag is true and mboundView5 gets b_l_r. An address of "x" gives false and b_l_l.
        boolean objEmploymentAddressEmpty = (dirtyFlags & 0x2000000L) != 0
                && (objEmploymentAddress != null ? objEmploymentAddress.length() : 0) == 0;
        boolean objEmploymentDetailsTextEmpty = (dirtyFlags & 0x800000L) != 0
                && (objEmploymentDetailsText != null ? objEmploymentDetailsText.length() : 0) == 0;
        boolean objSalaryDayEmpty = (dirtyFlags & 0x200000L) != 0
                && (objSalaryDay != null ? objSalaryDay.length() : 0) == 0;
        boolean objEmTextInvalid;
        // emText is judged by whether it contains a comma, not by its length. With 0x20000 set,
        // null or "ab" counts as invalid and "a,b" as valid.
        if ((dirtyFlags & 0x20000L) != 0) {
            objEmTextInvalid = !(objEmText != null ? objEmText.contains(",") : false);
        } else {
            objEmTextInvalid = false;
        }
        boolean objOccupationTextEmpty = (dirtyFlags & 0x80000L) != 0
                && (objOccupationText != null ? objOccupationText.length() : 0) == 0;

        long dirtyFlagsBackground = dirtyFlags & 0xbL;
        android.graphics.drawable.Drawable drawableSalaryDay;
        android.graphics.drawable.Drawable drawableEmText;
        android.graphics.drawable.Drawable drawableEmploymentDetails;
        android.graphics.drawable.Drawable drawableSalary;
        android.graphics.drawable.Drawable drawableEmploymentAddress;
        android.graphics.drawable.Drawable drawableOccupation;
        if (dirtyFlagsBackground != 0) {
            // With isCheck false every field keeps the b_l_l background whatever its content,
            // including when there is no object at all.
            if (!objIsCheck) {
                objSalaryTextEmpty = false;
            }
            if (!objIsCheck) {
                objEmTextInvalid = false;
            }
            if (!objIsCheck) {
                objOccupationTextEmpty = false;
            }
            if (!objIsCheck) {
                objSalaryDayEmpty = false;
            }
            if (!objIsCheck) {
                objEmploymentDetailsTextEmpty = false;
            }
            if (!objIsCheck) {
                objEmploymentAddressEmpty = false;
            }
            if (dirtyFlagsBackground != 0) {
                dirtyFlags |= objSalaryTextEmpty ? 0x8000000L : 0x4000000L;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= objEmTextInvalid ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= objOccupationTextEmpty ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= objSalaryDayEmpty ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= objEmploymentDetailsTextEmpty ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= objEmploymentAddressEmpty ? 0x20L : 0x10L;
            }
            // Each drawable is resolved with the context of the view that will show it.
            android.content.Context context = mboundView7.getContext();
            // Example: isCheck true and salaryText "" gives b_l_r on mboundView7, and salaryText
            // "500" gives b_l_l.
            if (objSalaryTextEmpty) {
                drawableSalary = AppCompatResources.getDrawable(context, com.quabetra.ja.loan.tz.R.drawable.b_l_r);
            } else {
                drawableSalary = AppCompatResources.getDrawable(context, com.quabetra.ja.loan.tz.R.drawable.b_l_l);
            }
            drawableEmText = objEmTextInvalid ? AppCompatResources.getDrawable(mboundView3.getContext(), com.quabetra.ja.loan.tz.R.drawable.b_l_r)
                    : AppCompatResources.getDrawable(mboundView3.getContext(), com.quabetra.ja.loan.tz.R.drawable.b_l_l);
            if (objOccupationTextEmpty) {
                drawableOccupation = AppCompatResources.getDrawable(mboundView11.getContext(), com.quabetra.ja.loan.tz.R.drawable.b_l_r);
            } else {
                drawableOccupation = AppCompatResources.getDrawable(mboundView11.getContext(), com.quabetra.ja.loan.tz.R.drawable.b_l_l);
            }
            if (objSalaryDayEmpty) {
                drawableSalaryDay = AppCompatResources.getDrawable(mboundView9.getContext(), com.quabetra.ja.loan.tz.R.drawable.b_l_r);
            } else {
                drawableSalaryDay = AppCompatResources.getDrawable(mboundView9.getContext(), com.quabetra.ja.loan.tz.R.drawable.b_l_l);
            }
            if (objEmploymentDetailsTextEmpty) {
                drawableEmploymentDetails = AppCompatResources.getDrawable(mboundView1.getContext(), com.quabetra.ja.loan.tz.R.drawable.b_l_r);
            } else {
                drawableEmploymentDetails = AppCompatResources.getDrawable(mboundView1.getContext(), com.quabetra.ja.loan.tz.R.drawable.b_l_l);
            }
            if (objEmploymentAddressEmpty) {
                drawableEmploymentAddress = AppCompatResources.getDrawable(mboundView5.getContext(), com.quabetra.ja.loan.tz.R.drawable.b_l_r);
            } else {
                drawableEmploymentAddress = AppCompatResources.getDrawable(mboundView5.getContext(), com.quabetra.ja.loan.tz.R.drawable.b_l_l);
            }
        } else {
            // These null drawables are never applied, because the block at 425 uses the same 0xb
            // mask.
            drawableEmploymentDetails = null;
            drawableEmploymentAddress = null;
            drawableOccupation = null;
            drawableSalary = null;
            drawableEmText = null;
            drawableSalaryDay = null;
        }

        // Texts and backgrounds are pushed only when the object, the holder or everything changed.
        // A null object empties every text.
        if ((dirtyFlags & 0xbL) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, drawableEmploymentDetails);
            TextViewBindingAdapter.setText(this.mboundView10, objSalaryDay);
            ViewBindingAdapter.setBackground(this.mboundView11, drawableOccupation);
            TextViewBindingAdapter.setText(this.mboundView12, objOccupationText);
            TextViewBindingAdapter.setText(this.mboundView2, objEmploymentDetailsText);
            ViewBindingAdapter.setBackground(this.mboundView3, drawableEmText);
            TextViewBindingAdapter.setText(this.mboundView4, objEmText);
            ViewBindingAdapter.setBackground(this.mboundView5, drawableEmploymentAddress);
            TextViewBindingAdapter.setText(this.mboundView6, objEmploymentAddress);
            // The address field is enabled only when isEditable is true, and is disabled when
            // there is no object.
            this.mboundView6.setEnabled(objIsEditable);
            ViewBindingAdapter.setBackground(this.mboundView7, drawableSalary);
            TextViewBindingAdapter.setText(this.mboundView8, objSalaryText);
            ViewBindingAdapter.setBackground(this.mboundView9, drawableSalaryDay);
        }
        // setOnClick attaches the listener and sets clickable to objIsEditable, so the five rows
        // stop responding when the object is not editable or is null.
        if ((dirtyFlags & 0xfL) != 0) {
            ViewBindingAdapter.setOnClick(this.mboundView1, androidViewViewOnClickListenerS, objIsEditable);
            ViewBindingAdapter.setOnClick(this.mboundView11, androidViewViewOnClickListenerW, objIsEditable);
            ViewBindingAdapter.setOnClick(this.mboundView3, androidViewViewOnClickListenerJ, objIsEditable);
            ViewBindingAdapter.setOnClick(this.mboundView7, androidViewViewOnClickListenerU, objIsEditable);
            ViewBindingAdapter.setOnClick(this.mboundView9, androidViewViewOnClickListenerY, objIsEditable);
        }
        // mboundView13 gets a plain listener, so its clickability does not follow isEditable.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView13.setOnClickListener(androidViewViewOnClickListenerR);
        }
        // The watcher is attached only on a full invalidate (bit 0x8), that is at construction and
        // after later invalidateAll calls, not on each data change.
        if ((dirtyFlags & 0x8L) != 0) {
            // two-way binding: edits in mboundView6 are written back to the employment address
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, mEmploymentAddressWatcher);
        }
    }
    // Listener Stub Implementations
    public static class ABCActivityRClickListener implements android.view.View.OnClickListener{
        /**
         * Forwards clicks to the bound ClickActions; bind returns null for a null handler so the
         * view loses its listener.
         */
        public com.quabetra.ja.loan.tz.act.ABCActivity.ClickActions value;
        public ABCActivityRClickListener bind(com.quabetra.ja.loan.tz.act.ABCActivity.ClickActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever executeBindings attached this listener, since it passes a
            // listener to a view only after binding it to a non-null handler.
            this.value.showStepThree(arg0); 
        }
    }
    /**
     * Same pattern as the R listener, forwarding to onOccupationClick; it is attached to
     * mboundView11.
     */
    public static class ABCActivityWClickListener implements android.view.View.OnClickListener{
        public com.quabetra.ja.loan.tz.act.ABCActivity.ClickActions value;
        public ABCActivityWClickListener bind(com.quabetra.ja.loan.tz.act.ABCActivity.ClickActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOccupationClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onSalaryClick; it is attached to mboundView7.
     */
    public static class ABCActivityUClickListener implements android.view.View.OnClickListener{
        public com.quabetra.ja.loan.tz.act.ABCActivity.ClickActions value;
        public ABCActivityUClickListener bind(com.quabetra.ja.loan.tz.act.ABCActivity.ClickActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSalaryClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onEmploymentAddressClick; it is attached to mboundView3.
     */
    public static class ABCActivityJClickListener implements android.view.View.OnClickListener{
        public com.quabetra.ja.loan.tz.act.ABCActivity.ClickActions value;
        public ABCActivityJClickListener bind(com.quabetra.ja.loan.tz.act.ABCActivity.ClickActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEmploymentAddressClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onEmploymentClick; it is attached to mboundView1.
     */
    public static class ABCActivitySClickListener implements android.view.View.OnClickListener{
        public com.quabetra.ja.loan.tz.act.ABCActivity.ClickActions value;
        public ABCActivitySClickListener bind(com.quabetra.ja.loan.tz.act.ABCActivity.ClickActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEmploymentClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onSalaryDayClick; it is attached to mboundView9.
     */
    public static class ABCActivityYClickListener implements android.view.View.OnClickListener{
        public com.quabetra.ja.loan.tz.act.ABCActivity.ClickActions value;
        public ABCActivityYClickListener bind(com.quabetra.ja.loan.tz.act.ABCActivity.ClickActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSalaryDayClick(arg0); 
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Matches the id against the generated BR constants. An id this layout does not declare
        // returns false so the caller knows it was not applied, and a value of the wrong type
        // fails at the cast.
        if (com.quabetra.ja.loan.tz.BR.handler == variableId) {
            setHandler((com.quabetra.ja.loan.tz.act.ABCActivity.ClickActions) variable);
            return true;
        }
        if (com.quabetra.ja.loan.tz.BR.list == variableId) {
            setList((androidx.databinding.ObservableField<com.quabetra.ja.loan.tz.obj.ABCObj>) variable);
            return true;
        }
        return false;
    }
}
