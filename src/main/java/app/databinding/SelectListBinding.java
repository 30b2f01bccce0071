/*
 * Binds the list layout onto RecyclerListBinding: mapBindings fills six slots, the root plus five
 * ids, and the full constructor passes them up in the order the base expects. Nothing is observed
 * and no expression reads the handler, so setHandler only stores it and executeBindings only
 * clears the flags that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabetra.ja.loan.tz.act.ProActivity;

public class SelectListBinding extends RecyclerListBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        VIEW_IDS.put(com.quabetra.ja.loan.tz.R.id.lhstt, 1);
        VIEW_IDS.put(com.quabetra.ja.loan.tz.R.id.selecths, 2);
        VIEW_IDS.put(com.quabetra.ja.loan.tz.R.id.selecthst, 3);
        VIEW_IDS.put(com.quabetra.ja.loan.tz.R.id.rv_lhs, 4);
        VIEW_IDS.put(com.quabetra.ja.loan.tz.R.id.emptyod, 5);
    }

    public SelectListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six is the root slot plus the five ids above; each index cast in the full constructor
        // must stay below this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    /**
     * Slot 5 becomes emptyLayout, slot 1 lhsTitle, slot 4 listView, slot 2 selectHsLayout and slot
     * 3 selectHstText. The zero means no local fields are observed, which is why onFieldChange
     * always returns false.
     */
    public SelectListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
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
            // 0x2 is the lone refresh bit, so hasPendingBindings reports pending work until the
            // first executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the handler id is accepted; other ids return false, and a value of the wrong type
        // fails the cast with ClassCastException.
        if (com.quabetra.ja.loan.tz.BR.handler == variableId) {
            setHandler((ProActivity.ProActivityHandler) variable);
            return true;
        }
        return false;
    }
}
