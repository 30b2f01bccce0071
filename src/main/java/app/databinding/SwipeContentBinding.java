package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabetra.ja.loan.tz.act.ACActivity;

/**
 * Binding for a layout whose root holds two included layouts plus a refresh layout and a scroll
 * view; it tracks changes from both includes and the click handler in one flag word.
 */
public class SwipeContentBinding extends ACActivityBinding {

    /**
     * Include table sized for 6 binding slots, matching the count passed to
     * ViewDataBinding.mapBindings below.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags = -1L;
    public final LinearLayout contentLayout;

    static {
        // The two included layouts sit under binding slot 1 and fill slots 2 and 3, which the
        // constructor casts to the customer service and about binding types.
        INCLUDES.setIncludes(1, new String[]{"v_cs", "v_ab"},
                new int[]{2, 3}, new int[]{com.quabetra.ja.loan.tz.R.layout.v_cs, com.quabetra.ja.loan.tz.R.layout.v_ab});
        // Views found by id fill slots 4 and 5; slot 0 is the root and slot 1 the inner layout.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.quabetra.ja.loan.tz.R.id.refreshLayout, 4);
        VIEW_IDS.put(com.quabetra.ja.loan.tz.R.id.sl, 5);
    }

    public SwipeContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 6 here must equal the INCLUDES size so every slot index used by the constructor
        // exists.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    public SwipeContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the two includes, handled as ids 0 and 1
        // in onFieldChange.
        super(bindingComponent, root, 2
                , (AcAboutBinding) bindings[3]
                , (AcBindingBase) bindings[2]
                , (SwipeRefreshLayout) bindings[4]
                , (NestedScrollView) bindings[5]
                , (RelativeLayout) bindings[0]
        );
        // Registers each included binding as a child so its pending changes run with this one.
        setContainedBinding(aboutInclude);
        setContainedBinding(serviceInclude);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        // invalidateAll runs last so the first pass sees every flag set, after all fields are
        // assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setHandler(ACActivity.ClickHandler handler) {
        this.mHandler = handler;
        synchronized(this) {
            // Bit 0x4 marks the handler dirty; executeBindings pushes it to both includes when 0x4
            // or the initial 0x8 is set.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the about include and 1 the service include, in the order passed to
        // the super constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeAbout((AcAboutBinding) object, fieldId);
            case 1 :
                return onChangeService((AcBindingBase) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeAbout(AcAboutBinding About, int fieldId) {
        // Only field id 0 counts as a change; any other id is ignored and reports false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeService(AcBindingBase Service, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock so a change arriving during the pass sets
        // fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ACActivity.ClickHandler handler = this.mHandler;

        // 0xc is 0x4 (handler) plus 0x8 (full refresh from invalidateAll), so the handler reaches
        // the includes on the first pass too.
        if ((dirtyFlags & 0xcL) != 0) {
            aboutInclude.setACActivity(handler);
            serviceInclude.setHandler(handler);
        }
        // Included bindings run their own pending work after this one hands them the handler.
        ViewDataBinding.executeBindingsOn(serviceInclude);
        ViewDataBinding.executeBindingsOn(aboutInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (serviceInclude.hasPendingBindings()) {
            return true;
        }
        if (aboutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone forces the first pass; assignment rather than OR replaces any earlier
            // bits.
            mDirtyFlags = 0x8L;
        }
        serviceInclude.invalidateAll();
        aboutInclude.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.quabetra.ja.loan.tz.BR.handler == variableId) {
            setHandler((ACActivity.ClickHandler) variable);
            return true;
        }
        return false;
    }
}
