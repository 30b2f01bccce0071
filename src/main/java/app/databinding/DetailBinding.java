/*
 * Binds a six-TextView panel layout onto TextPanelBinding: the short constructor has
 * ViewDataBinding.mapBindings fill seven slots, and the long constructor hands those views to the
 * superclass. Nothing is observed and no expression reads the handler, so setHandler only stores
 * it and executeBindings only clears the flags that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quabetra.ja.loan.tz.act.ProActivity;

public class DetailBinding extends TextPanelBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        VIEW_IDS.put(com.quabetra.ja.loan.tz.R.id.hm_title, 1);
        VIEW_IDS.put(com.quabetra.ja.loan.tz.R.id.am, 2);
        VIEW_IDS.put(com.quabetra.ja.loan.tz.R.id.lot_tm, 3);
        VIEW_IDS.put(com.quabetra.ja.loan.tz.R.id.lod, 4);
        VIEW_IDS.put(com.quabetra.ja.loan.tz.R.id.lobt, 5);
        VIEW_IDS.put(com.quabetra.ja.loan.tz.R.id.tlo3, 6);
    }

    public DetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven is the root slot plus the six ids registered above; every index cast in the long
        // constructor must stay below this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    /**
     * Slots reach the super constructor in its parameter order, not slot order: slot 2 becomes
     * titleView, slot 1 amountView, slot 5 dateView, slot 4 statusView, slot 3 noteView and slot 6
     * footerView, and the zero means no local fields are observed.
     */
    public DetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setHandler(ProActivity.ProActivityHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the single refresh bit, so hasPendingBindings reports pending work until
            // executeBindings first runs.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the handler id is accepted; other ids return false, and a value of another type
        // fails the cast with ClassCastException.
        if (com.quabetra.ja.loan.tz.BR.handler == variableId) {
            setHandler((ProActivity.ProActivityHandler) variable);
            return true;
        }
        return false;
    }
}
