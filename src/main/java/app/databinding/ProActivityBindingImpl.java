/*
 * Concrete binding for that screen: it maps 43 view slots from the inflated layout and, on each
 * binding pass, turns the current handler into click listeners for three views. setHandler and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock and, when either bit is set, attaches reusable listener objects
 * wrapping the handler, or clears the listeners when the handler is null. There are no included
 * layouts and no observed objects.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.act.ProActivity;
import com.quabetra.ja.loan.tz.view.ButtonC;
import com.quabetra.ja.loan.tz.view.ImageC;
import com.quabetra.ja.loan.tz.view.ViewC;

public class ProActivityBindingImpl extends ProActivityBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 4 to 42; slot 0 is the root and slots 1 to 3 hold hmImage,
        // babCirguide2 and actionText, the views that get listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hm_title, 4);
        sViewsWithIds.put(R.id.vc_hmbg, 5);
        sViewsWithIds.put(R.id.vet, 6);
        sViewsWithIds.put(R.id.t_app, 7);
        sViewsWithIds.put(R.id.emptypro, 8);
        sViewsWithIds.put(R.id.rlv_pro, 9);
        sViewsWithIds.put(R.id.lhms, 10);
        sViewsWithIds.put(R.id.apline, 11);
        sViewsWithIds.put(R.id.t_tm, 12);
        sViewsWithIds.put(R.id.days, 13);
        sViewsWithIds.put(R.id.l_h, 14);
        sViewsWithIds.put(R.id.tt0, 15);
        sViewsWithIds.put(R.id.tt3_2, 16);
        sViewsWithIds.put(R.id.tt3, 17);
        sViewsWithIds.put(R.id.tt4_2, 18);
        sViewsWithIds.put(R.id.tt4, 19);
        sViewsWithIds.put(R.id.tt2_2, 20);
        sViewsWithIds.put(R.id.tt2, 21);
        sViewsWithIds.put(R.id.ttfx, 22);
        sViewsWithIds.put(R.id.tas, 23);
        sViewsWithIds.put(R.id.ima1, 24);
        sViewsWithIds.put(R.id.tt11, 25);
        sViewsWithIds.put(R.id.tt12, 26);
        sViewsWithIds.put(R.id.tt13, 27);
        sViewsWithIds.put(R.id.tt13_2, 28);
        sViewsWithIds.put(R.id.tt14, 29);
        sViewsWithIds.put(R.id.tt14_2, 30);
        sViewsWithIds.put(R.id.tt15, 31);
        sViewsWithIds.put(R.id.hm2, 32);
        sViewsWithIds.put(R.id.tas2, 33);
        sViewsWithIds.put(R.id.ima2, 34);
        sViewsWithIds.put(R.id.tt21, 35);
        sViewsWithIds.put(R.id.tt22, 36);
        sViewsWithIds.put(R.id.tt23_2, 37);
        sViewsWithIds.put(R.id.tt23, 38);
        sViewsWithIds.put(R.id.tt24, 39);
        sViewsWithIds.put(R.id.tt24_2, 40);
        sViewsWithIds.put(R.id.tt25, 41);
        sViewsWithIds.put(R.id.bhmt, 42);
    }
    // views
    public final RelativeLayout rootLayout;
    // listeners
    public ProClickListenerG mProStateOnBackClickAndroidViewViewG;
    /**
     * Listener holders are created lazily on the first pass that has a handler and then reused,
     * only their handler reference being replaced.
     */
    public ProClickListenerK mProStateOpenRepayGuideAndroidViewViewK;
    public ProClickListenerE mProStateOnPayClickAndroidViewViewE;
    // bit 0x1: handler variable changed, bit 0x2: everything invalidated
    public long mDirtyFlags = -1L;

    public ProActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    public ProActivityBindingImpl(DataBindingComponent bindingComponent,
 View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, each cast from its slot; a view of
        // another type in the layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (View) bindings[11]
            , (TextView) bindings[42]
            , (ButtonC) bindings[2]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[32]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (ImageC) bindings[24]
            , (ImageC) bindings[34]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[10]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[23]
            , (TextView) bindings[33]
            , (TextView) bindings[15]
            , (ButtonC) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[21]
            , (ButtonC) bindings[35]
            , (TextView) bindings[20]
            , (TextView) bindings[36]
            , (TextView) bindings[38]
            , (TextView) bindings[37]
            , (TextView) bindings[39]
            , (TextView) bindings[40]
            , (TextView) bindings[41]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[22]
            , (ViewC) bindings[5]
            , (View) bindings[6]
            );
        // Tags are cleared only on views that carried binding tags: the three listener targets and
        // the root.
        this.actionText.setTag(null);
        this.babCirguide2.setTag(null);
        this.hmImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with the all-bit so the first pass runs the listener
        // blocks.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the same lock as setHandler, so a handler set during
        // this pass leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProClickListenerG mProStateOnBackClickAndroidViewViewGJavaLangObjectNull = null;
        ProClickListenerK mProStateOpenRepayGuideAndroidViewViewKJavaLangObjectNull = null;
        ProClickListenerE mProStateOnPayClickAndroidViewViewEJavaLangObjectNull = null;
        com.quabetra.ja.loan.tz.act.ProActivity.ProActivityHandler proState = mProState;

        // 0x3 means the handler changed or everything was invalidated. Each setValue returns its
        // holder when the handler is non-null, so the locals hold live listeners; with a null
        // handler they stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (proState != null) {
                mProStateOnPayClickAndroidViewViewEJavaLangObjectNull = (((mProStateOnPayClickAndroidViewViewE == null) ? (mProStateOnPayClickAndroidViewViewE = new ProClickListenerE()) : mProStateOnPayClickAndroidViewViewE).setValue(proState));
                mProStateOnBackClickAndroidViewViewGJavaLangObjectNull = (((mProStateOnBackClickAndroidViewViewG == null) ? (mProStateOnBackClickAndroidViewViewG = new ProClickListenerG()) : mProStateOnBackClickAndroidViewViewG).setValue(proState));
                mProStateOpenRepayGuideAndroidViewViewKJavaLangObjectNull = (((mProStateOpenRepayGuideAndroidViewViewK == null) ? (mProStateOpenRepayGuideAndroidViewViewK = new ProClickListenerK()) : mProStateOpenRepayGuideAndroidViewViewK).setValue(proState));
            }
        }
        // Same mask, so all three listeners are reset together. Example: setHandler(null) sets
        // 0x1, the block above skips creation, and all three views get a null listener, removing
        // earlier click handling.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionText.setOnClickListener(mProStateOpenRepayGuideAndroidViewViewKJavaLangObjectNull);
            this.babCirguide2.setOnClickListener(mProStateOnPayClickAndroidViewViewEJavaLangObjectNull);
            this.hmImage.setOnClickListener(mProStateOnBackClickAndroidViewViewGJavaLangObjectNull);
        }
    }
    // Listener Stub Implementations
    public static class ProClickListenerG implements android.view.View.OnClickListener{
        public ProActivity.ProActivityHandler value;
        /**
         * Returns null for a null handler so the caller attaches no listener rather than one
         * without a handler.
         */
        public ProClickListenerG setValue(ProActivity.ProActivityHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onBackClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to openRepayGuide; bound to actionText.
     */
    public static class ProClickListenerK implements android.view.View.OnClickListener{
        public ProActivity.ProActivityHandler value;
        public ProClickListenerK setValue(ProActivity.ProActivityHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.openRepayGuide(arg0); 
        }
    }
    /**
     * Same pattern for onPayClick; bound to babCirguide2.
     */
    public static class ProClickListenerE implements android.view.View.OnClickListener{
        public ProActivity.ProActivityHandler value;
        public ProClickListenerE setValue(ProActivity.ProActivityHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onPayClick(arg0); 
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Only the handler bit and the all-bit are ever set, so this is true from setHandler or
        // invalidateAll until the next executeBindings.
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough because 0x2 alone already passes the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so there are no field changes to handle.
        return false;
    }

    @Override
    public void setHandler(ProActivity.ProActivityHandler ProActivity) {
        // Marks 0x1 and requests a rebind so the listeners follow the new handler on the next
        // pass; property id 1 is announced to this binding's listeners.
        this.mProState = ProActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the handler id is accepted; a value of another type throws ClassCastException and
        // other ids return false.
        if (com.quabetra.ja.loan.tz.BR.handler == variableId) {
            setHandler((ProActivity.ProActivityHandler) variable);
            return true;
        }
        return false;
    }
}
