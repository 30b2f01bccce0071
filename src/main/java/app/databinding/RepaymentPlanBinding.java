/*
 * Binds a fourteen-slot layout and routes taps on four of its views to a
 * ProActivity.ProActivityHandler. The handler lives in the inherited mHandler field. setHandler
 * writes it, sets dirty bit 0x1 and requests a rebind; executeBindings then snapshots and clears
 * the flags, fills the four cached plan listeners and attaches them. invalidateAll sets bit 0x2,
 * so the constructor forces one pass even before any handler is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.act.ProActivity;
import com.quabetra.ja.loan.tz.view.ButtonC;
import com.quabetra.ja.loan.tz.view.ImageC;

public class RepaymentPlanBinding extends ProActivityLayoutBinding     {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    
    public final RelativeLayout rootLayout;

    
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 5 to 13; slot 0 is the root and slots 1 to 4 are the views set up
        // by the constructor.
        sViewsWithIds.put(R.id.rpbbg, 5);
        sViewsWithIds.put(R.id.titles, 6);
        sViewsWithIds.put(R.id.titles2, 7);
        sViewsWithIds.put(R.id.lrp1, 8);
        sViewsWithIds.put(R.id.tvrpt, 9);
        sViewsWithIds.put(R.id.rpimg, 10);
        sViewsWithIds.put(R.id.turl, 11);
        sViewsWithIds.put(R.id.tusdt, 12);
        sViewsWithIds.put(R.id.lrp2, 13);
    }

    public RepaymentPlanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public RepaymentPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass in parameter order, not slot order. For example, slot 1, an
        // ImageView, goes first and slot 9 goes last.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[13]
            , (View) bindings[5]
            , (ImageC) bindings[10]
            , (ButtonC) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ButtonC) bindings[4]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            );
        // image, mtitleFirst, mtitleSecond1 and mtitleSecond3 get listeners in executeBindings, so
        // their binding tags are cleared once mapping is done.
        this.image.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mtitleFirst.setTag(null);
        this.mtitleSecond1.setTag(null);
        this.mtitleSecond3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copy shadows the inherited field, so a setHandler call during this pass cannot
        // change which handler the four listeners receive.
        ProActivity.ProActivityHandler mHandler = this.mHandler;
        PlanFirstButtonClickListener planClickAndroidViewViewOnClickListenerA = null;
        PlanSecondButtonClickListener planClickAndroidViewViewOnClickListenerB = null;
        PlanImageClickListener planClickAndroidViewViewOnClickListenerC = null;
        PlanLayoutClickListener planClickAndroidViewViewOnClickListenerD = null;

        // Either bit passes the 0x3 mask. For example, after invalidateAll the flags are 0x2, 0x2
        // & 0x3 = 0x2, and the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler all four locals stay null, and the block below removes every
                // listener.
                if (mHandler != null) {
                    // read handler::onRequestLoanClick
                    if (planClickA == null) {
                        planClickA = new PlanFirstButtonClickListener();
                    }
                    planClickAndroidViewViewOnClickListenerA = planClickA.withPresenter(mHandler);
                    // read handler::onRefreshContent
                    if (planClickB == null) {
                        planClickB = new PlanSecondButtonClickListener();
                    }
                    planClickAndroidViewViewOnClickListenerB = planClickB.withPresenter(mHandler);
                    // read handler::onBackClick
                    if (planClickC == null) {
                        planClickC = new PlanImageClickListener();
                    }
                    planClickAndroidViewViewOnClickListenerC = planClickC.withPresenter(mHandler);
                    // read handler::copyUssdNumber
                    if (planClickD == null) {
                        planClickD = new PlanLayoutClickListener();
                    }
                    planClickAndroidViewViewOnClickListenerD = planClickD.withPresenter(mHandler);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // image calls onBackClick, mtitleFirst calls onRequestLoanClick, mtitleSecond1 calls
            // onRefreshContent and mtitleSecond3 calls copyUssdNumber.
            this.image.setOnClickListener(planClickAndroidViewViewOnClickListenerC);
            this.mtitleFirst.setOnClickListener(planClickAndroidViewViewOnClickListenerA);
            this.mtitleSecond1.setOnClickListener(planClickAndroidViewViewOnClickListenerB);
            this.mtitleSecond3.setOnClickListener(planClickAndroidViewViewOnClickListenerD);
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
            // Assigns rather than ORs, which drops bit 0x1, yet 0x2 alone still passes the 0x3
            // mask, so nothing pending is skipped.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void setHandler(ProActivity.ProActivityHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1 before scheduling executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    public static class PlanFirstButtonClickListener implements View.OnClickListener{
        public ProActivity.ProActivityHandler presenter;
        /**
         * Returns null for a null presenter, so the result clears the view's listener directly.
         */
        public PlanFirstButtonClickListener withPresenter(ProActivity.ProActivityHandler Presenter) {
            this.presenter = Presenter;
            return Presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The presenter is read at click time, so rebinding with a new handler redirects this
            // same instance.
            this.presenter.onRequestLoanClick(arg0);
        }
        }
    /**
     * Created on the first bind with a non-null handler and reused afterwards, like planClickB,
     * planClickC and planClickD.
     */
    public PlanFirstButtonClickListener planClickA;


    public static class PlanSecondButtonClickListener implements View.OnClickListener{
        public ProActivity.ProActivityHandler presenter;
        public PlanSecondButtonClickListener withPresenter(ProActivity.ProActivityHandler Presenter) {
            this.presenter = Presenter;
            return Presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.onRefreshContent(arg0);
        }
        }
    public PlanSecondButtonClickListener planClickB;


    public static class PlanImageClickListener implements View.OnClickListener{
        public ProActivity.ProActivityHandler presenter;
        public PlanImageClickListener withPresenter(ProActivity.ProActivityHandler Presenter) {
            this.presenter = Presenter;
            return Presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.onBackClick(arg0);
        }
        }
    public PlanImageClickListener planClickC;


    public static class PlanLayoutClickListener implements View.OnClickListener{
        public ProActivity.ProActivityHandler presenter;
        public PlanLayoutClickListener withPresenter(ProActivity.ProActivityHandler Presenter) {
            this.presenter = Presenter;
            return Presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.copyUssdNumber(arg0);
        }
        }
    public PlanLayoutClickListener planClickD;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the handler variable belongs here. Other ids return false, and a wrong-typed value
        // throws ClassCastException in the cast.
        if (com.quabetra.ja.loan.tz.BR.handler == variableId) {
            setHandler((ProActivity.ProActivityHandler) variable);
            return true;
        }
        return false;
    }
}
