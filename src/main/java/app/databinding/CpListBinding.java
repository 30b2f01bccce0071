/*
 * Binding for a layout with no binding expressions. The six id-bearing views are mapped once into
 * the base fields, and executeBindings has nothing to apply beyond clearing the dirty flags.
 * setHandler stores the handler but neither marks anything dirty nor requests a rebind, and no
 * view here reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.act.ProActivity;

public class CpListBinding extends ListBindingBase     {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    
    public final RelativeLayout rootLayout;

    
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 1 to 6; slot 0 is the RelativeLayout root.
        sViewsWithIds.put(R.id.lhstt, 1);
        sViewsWithIds.put(R.id.selectcp, 2);
        sViewsWithIds.put(R.id.selectcpt, 3);
        sViewsWithIds.put(R.id.rv_cp_t, 4);
        sViewsWithIds.put(R.id.rv_cp, 5);
        sViewsWithIds.put(R.id.emptycp, 6);
    }

    public CpListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public CpListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of id order: slot 6 becomes headerLayout, slot 1 titleLabel, slot 5
        // firstList, slot 4 secondList, slot 2 footerLayout and slot 3 emptyLabel.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Only resets the flags, so hasPendingBindings turns false after the first pass.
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
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets 0x2, so hasPendingBindings reports true until the next executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void setHandler(ProActivity.ProActivityHandler Handler) {
        this.handler = Handler;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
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
