/*
 * Concrete binding for the recycler screen; it locates its eight views and meets the
 * ViewDataBinding contract without binding anything to them. setHandler and setVariable only store
 * the handler in mHandler, raising no dirty bit and requesting no rebind. executeBindings just
 * clears mDirtyFlags, so the handler sits in the field for other code to read.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.act.ProActivity;

public class ProRecyclerBinding extends ProLayoutBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 7 are found by id; slot 0, the root layout, has no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pro_t, 1);
        sViewsWithIds.put(R.id.t_pro_t, 2);
        sViewsWithIds.put(R.id.pro_t2, 3);
        sViewsWithIds.put(R.id.hm_back, 4);
        sViewsWithIds.put(R.id.t_pro_t2, 5);
        sViewsWithIds.put(R.id.main_recyclerView, 6);
        sViewsWithIds.put(R.id.main_recyclerView2, 7);
    }

    // views
    public final LinearLayout rootLayout;
    // bit 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public ProRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ProRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters because each index must be the view the base constructor expects in
        // that position; for example, slot 4, mapped from R.id.hm_back, goes first as the back
        // image.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
    public void setHandler(ProActivity.ProActivityHandler handler) {
        this.mHandler = handler;
    }

    @Override
    public void executeBindings() {
        // Clears the flags under the lock so hasPendingBindings turns false; no view is updated
        // here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.quabetra.ja.loan.tz.BR.handler == variableId) {
            setHandler((ProActivity.ProActivityHandler) variable);
            return true;
        }
        return false;
    }
}
