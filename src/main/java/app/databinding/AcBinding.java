/*
 * Binds a seven-slot layout whose three rows forward taps to an ACActivity.ClickHandler.
 * setHandler stores the handler, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * snapshots and clears the flags, wraps the handler in three cached listener objects and attaches
 * them to the rows. invalidateAll sets bit 0x2, so the constructor forces one full pass even when
 * no handler is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.act.ACActivity;

public class AcBinding extends AcBindingBase     {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each listener instance is created on the first bind with a non-null handler and reused
     * afterwards; later passes only swap its presenter.
     */
    public AcRowTwoClickListener whatsappClick;
    public AcBinding.AcRowOneClickListener listClickA;
    public AcRowThreeClickListener listClickB;

    public final LinearLayout rootLayout;
    
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Slots 4 to 6 hold the three TextViews found only by id; slot 0 is the root and slots 1
        // to 3 are the rows.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tcp, 4);
        sViewsWithIds.put(R.id.tcw, 5);
        sViewsWithIds.put(R.id.tce, 6);
    }

    public AcBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public AcBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Labels are taken out of slot order: labelOne is slot 6, labelTwo is slot 4 and
        // labelThree is slot 5.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.rowOne.setTag(null);
        this.rowTwo.setTag(null);
        this.rowThree.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so a setHandler call that lands
        // during this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ACActivity.ClickHandler mHandler = handler;
        AcRowTwoClickListener acClickAndroidViewViewOnClickListenerA = null;
        AcRowOneClickListener acClickAndroidViewViewOnClickListenerB = null;
        AcRowThreeClickListener acClickAndroidViewViewOnClickListenerC = null;

        // Mask 0x3 covers both the handler bit and the invalidate-all bit. For example, after
        // setHandler(h) the flags are 0x1, 0x1 & 0x3 is nonzero, and the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the three locals stay null, so the rows below get null
                // listeners and stop reacting to taps.
                if (mHandler != null) {
                    // read handler::openWhatsapp
                    if (whatsappClick == null) {
                        whatsappClick = new AcRowTwoClickListener();
                    }
                    acClickAndroidViewViewOnClickListenerA = whatsappClick.withPresenter(mHandler);
                    // read handler::dialPhone
                    if (listClickA == null) {
                        listClickA = new AcBinding.AcRowOneClickListener();
                    }
                    acClickAndroidViewViewOnClickListenerB = listClickA.withPresenter(mHandler);
                    // read handler::sendEmail
                    if (listClickB == null) {
                        listClickB = new AcRowThreeClickListener();
                    }
                    acClickAndroidViewViewOnClickListenerC = listClickB.withPresenter(mHandler);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The field names do not follow the rows: rowOne uses listClickA, rowTwo uses
            // whatsappClick and rowThree uses listClickB.
            this.rowOne.setOnClickListener(acClickAndroidViewViewOnClickListenerB);
            this.rowTwo.setOnClickListener(acClickAndroidViewViewOnClickListenerA);
            this.rowThree.setOnClickListener(acClickAndroidViewViewOnClickListenerC);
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
            // mask, so no pending handler change is skipped.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void setHandler(ACActivity.ClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    public static class AcRowThreeClickListener implements View.OnClickListener{
        public ACActivity.ClickHandler presenter;
        /**
         * Stores the presenter and returns this, or null for a null presenter, so the result can
         * go straight to setOnClickListener.
         */
        public AcRowThreeClickListener withPresenter(ACActivity.ClickHandler Presenter) {
            this.presenter = Presenter;
            return Presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reads the presenter at click time, so rebinding with a new handler redirects rows
            // that already hold this instance.
            this.presenter.sendEmail(arg0);
        }
        }


    public static class AcRowOneClickListener implements View.OnClickListener{
        public ACActivity.ClickHandler presenter;
        public AcBinding.AcRowOneClickListener withPresenter(ACActivity.ClickHandler Presenter) {
            this.presenter = Presenter;
            return Presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.dialPhone(arg0);
        }
        }


    public static class AcRowTwoClickListener implements View.OnClickListener{
        public ACActivity.ClickHandler presenter;
        public AcRowTwoClickListener withPresenter(ACActivity.ClickHandler Presenter) {
            this.presenter = Presenter;
            return Presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.openWhatsapp(arg0);
        }
        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the handler variable belongs to this layout. Any other id returns false, and a
        // value of the wrong type throws ClassCastException in the cast.
        if (com.quabetra.ja.loan.tz.BR.handler == variableId) {
            setHandler((ACActivity.ClickHandler) variable);
            return true;
        }
        return false;
    }
}
