/*
 * Binds the loan bill screen's views to a ProActivity.ProActivityHandler so that five views send
 * their clicks to it: mRepayButton, mUssdCard, mOtherNumberCard, mBackImage and actionText.
 * setHandler stores the handler, raises a dirty bit and requests a rebind. executeBindings later
 * snapshots and clears the bits, creates one reusable listener per click target on first need,
 * points each at the handler and installs them. mDirtyFlags is the state shared between these
 * calls, and it is read and written under the binding's own monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.act.ProActivity;

/**
 * Binding for the loan bill layout v_lo2. It holds 35 view slots and sends five view clicks to the
 * ProActivityHandler through reusable listener objects.
 */
public class LoanBillBindingImpl extends LoanBillBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 6 to 34 for mapBindings; slots 0 to 5 have no id entry here,
     * with slot 0 being the root and slot 5 actionText.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lo_title, 6);
        sViewsWithIds.put(R.id.lot2_tm, 7);
        sViewsWithIds.put(R.id.lot2_tm2, 8);
        sViewsWithIds.put(R.id.l_p1, 9);
        sViewsWithIds.put(R.id.loim1, 10);
        sViewsWithIds.put(R.id.t2lo1, 11);
        sViewsWithIds.put(R.id.t2lo2_2, 12);
        sViewsWithIds.put(R.id.t2lo2, 13);
        sViewsWithIds.put(R.id.t2lo3, 14);
        sViewsWithIds.put(R.id.t2lo4, 15);
        sViewsWithIds.put(R.id.t2lo5, 16);
        sViewsWithIds.put(R.id.t2lo6, 17);
        sViewsWithIds.put(R.id.ll_l6, 18);
        sViewsWithIds.put(R.id.t2lo7, 19);
        sViewsWithIds.put(R.id.tov, 20);
        sViewsWithIds.put(R.id.l_p2, 21);
        sViewsWithIds.put(R.id.loim2, 22);
        sViewsWithIds.put(R.id.t2lo21, 23);
        sViewsWithIds.put(R.id.t2lo22, 24);
        sViewsWithIds.put(R.id.t2lo23, 25);
        sViewsWithIds.put(R.id.t2lo24, 26);
        sViewsWithIds.put(R.id.t2lo25, 27);
        sViewsWithIds.put(R.id.t2lo26, 28);
        sViewsWithIds.put(R.id.cout, 29);
        sViewsWithIds.put(R.id.l_rp, 30);
        sViewsWithIds.put(R.id.vvv, 31);
        sViewsWithIds.put(R.id.busdtext, 32);
        sViewsWithIds.put(R.id.busdt, 33);
        sViewsWithIds.put(R.id.busd2t, 34);
    }
    // views
    public final RelativeLayout rootLayout;
    /**
     * Declared here rather than in the base class; it is the only click target not passed up
     * through super, coming from slot 5.
     */
    public final TextView actionText;
    // listeners
    public ProClickListenerD listenerD;
    public ProClickListenerA listenerA;
    public ProClickListenerB listenerB;
    public ProClickListenerC listenerC;
    public ProClickListenerE listenerE;
    // bit 0x1: handler changed, bit 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public LoanBillBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Locates 35 slots, 0 to 34, and hands the array to the second constructor, which casts
        // each slot to the view type it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    public LoanBillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange returning false, since no observable
        // field is watched. Each slot index must match the position in which the base constructor
        // takes that view, or a cast throws ClassCastException or a field ends up holding the
        // wrong view.
        super(bindingComponent, root, 0
            , (com.quabetra.ja.loan.tz.view.ButtonC) bindings[2]
            , (com.quabetra.ja.loan.tz.view.ViewC) bindings[3]
            , (com.quabetra.ja.loan.tz.view.ViewC) bindings[4]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[1]
            , (com.quabetra.ja.loan.tz.view.ViewC) bindings[9]
            , (com.quabetra.ja.loan.tz.view.ViewC) bindings[21]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (com.quabetra.ja.loan.tz.view.ImageC) bindings[10]
            , (com.quabetra.ja.loan.tz.view.ImageC) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[31]
            );
        // The four click targets passed to super, plus rootLayout and actionText below, have their
        // tags cleared once fields hold them.
        this.mRepayButton.setTag(null);
        this.mUssdCard.setTag(null);
        this.mOtherNumberCard.setTag(null);
        this.mBackImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText = (android.widget.TextView) bindings[5];
        this.actionText.setTag(null);
        setRootTag(root);
        // Queues a full rebind so the five listeners are applied on the first executeBindings, or
        // set to null when no handler has been given.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // Assigns 0x2 outright; a pending 0x1 needs no keeping because both bits lead to the same
        // work in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void setHandler(ProActivity.ProActivityHandler ProActivity) {
        this.mProActivity = ProActivity;
        synchronized (this) {
            // ORed in so that a full rebind already pending is not dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a setHandler call made during this
        // pass raises a new bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass wires every listener to the same handler, even
        // if the field changes meanwhile.
        ProActivity.ProActivityHandler proActivity = mProActivity;
        ProClickListenerE repaymentDetailListener = null;
        ProClickListenerD repaymentAmountListener = null;
        ProClickListenerC closeListener = null;
        ProClickListenerB copyUssdNumberListener = null;
        ProClickListenerA fullRepaymentListener = null;

        // Example: after setHandler, dirtyFlags is 0x1 and 0x1 & 0x3 is non-zero, so the five
        // listeners are prepared; after only invalidateAll it is 0x2, which is also non-zero. A
        // null handler skips this block.
        if ((dirtyFlags & 0x3L) != 0 && proActivity != null) {
            if (listenerE == null) {
                listenerE = new ProClickListenerE();
            }
            repaymentDetailListener = listenerE.setClick(proActivity);
            if (listenerA == null) {
                listenerA = new ProClickListenerA();
            }
            fullRepaymentListener = listenerA.setClick(proActivity);
            if (listenerB == null) {
                listenerB = new ProClickListenerB();
            }
            copyUssdNumberListener = listenerB.setClick(proActivity);
            if (listenerC == null) {
                listenerC = new ProClickListenerC();
            }
            closeListener = listenerC.setClick(proActivity);
            if (listenerD == null) {
                listenerD = new ProClickListenerD();
            }
            repaymentAmountListener = listenerD.setClick(proActivity);
        }
        // This block also runs with a null handler, so the five setOnClickListener calls then
        // receive null and detach any listener set earlier.
        if ((dirtyFlags & 0x3L) != 0) {

            // Wiring: mRepayButton to showRepaymentAmount, mUssdCard to copyUssdNumber,
            // mOtherNumberCard to showFullRepayment, mBackImage to onCloseClick, and actionText to
            // openRepaymentDetail.
            this.mRepayButton.setOnClickListener(repaymentAmountListener);
            this.mUssdCard.setOnClickListener(copyUssdNumberListener);
            this.mOtherNumberCard.setOnClickListener(fullRepaymentListener);
            this.mBackImage.setOnClickListener(closeListener);
            this.actionText.setOnClickListener(repaymentDetailListener);
        }
    }
    // callback impls
    public static class ProClickListenerC implements View.OnClickListener {
        public ProActivity.ProActivityHandler activity;

        /**
         * Returns this only for a non-null handler. The same pattern holds in all five listener
         * classes, so a listener is installed only when onClick has a handler to call.
         */
        public ProClickListenerC setClick(ProActivity.ProActivityHandler activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.onCloseClick(arg0);
        }
    }
    public static class ProClickListenerA implements View.OnClickListener {
        public ProActivity.ProActivityHandler activity;

        public ProClickListenerA setClick(ProActivity.ProActivityHandler activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.showFullRepayment(arg0);
        }
    }
    public static class ProClickListenerE implements View.OnClickListener {
        public ProActivity.ProActivityHandler activity;

        public ProClickListenerE setClick(ProActivity.ProActivityHandler activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.openRepaymentDetail(arg0);
        }
    }
    public static class ProClickListenerD implements View.OnClickListener {
        public ProActivity.ProActivityHandler activity;

        public ProClickListenerD setClick(ProActivity.ProActivityHandler activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.showRepaymentAmount(arg0);
        }
    }
    public static class ProClickListenerB implements View.OnClickListener {
        public ProActivity.ProActivityHandler activity;

        public ProClickListenerB setClick(ProActivity.ProActivityHandler activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.copyUssdNumber(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only BR.handler and returns true; any other variable id is reported as unused
        // with false.
        if (com.quabetra.ja.loan.tz.BR.handler == variableId) {
            setHandler((ProActivity.ProActivityHandler) variable);
            return true;
        }
        return false;
    }
}
