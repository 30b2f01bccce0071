/*
 * Concrete binding for that layout with no included layouts and no observed objects: it locates
 * the views by id, and its binding pass has no expressions to evaluate, so executeBindings only
 * clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.act.ProActivity;

public class LhsBindingImpl extends LhsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and the three views found by id take slots 1 to 3, so mapBindings is
        // asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lhstt2, 1);
        sViewsWithIds.put(R.id.lhsback, 2);
        sViewsWithIds.put(R.id.recyclerViewlhs2, 3);
    }
    // views
    public final LinearLayout rootLayout;
    // bit 0x2: everything invalidated
    public long mDirtyFlags = -1L;

    public LhsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LhsBindingImpl(DataBindingComponent bindingComponent,
 View root, Object[] bindings) {
        // 0 local fields: nothing here is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set, so hasPendingBindings is true between construction
                // or invalidateAll and the next executeBindings.
                mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHandler(ProActivity.ProActivityHandler ProActivity) {
        // Only stores the handler; no dirty bit or rebind follows, since executeBindings reads no
        // variable.
        this.mProState = ProActivity;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A handler of the wrong type throws ClassCastException; other ids return false.
        if (com.quabetra.ja.loan.tz.BR.handler == variableId) {
            setHandler((ProActivity.ProActivityHandler) variable);
            return true;
        }
        return false;
    }
}
