/*
 * Concrete binding for the activity layout that pushes its two variables, the click handler and
 * the observable ABCObj field, down into six included layouts. Setters and observable callbacks
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the lock, forwards the current variables to each included binding whose inputs
 * changed, then runs those bindings' pending work. Slot 0 watches the field itself and slot 1
 * watches the object it currently holds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.act.ABCActivity;
import com.quabetra.ja.loan.tz.obj.ABCObj;

public class ABCActivityBindingImpl extends ABCActivityBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills 20 slots; each include container at slot 1 to 6 yields its sub-layout
        // binding in slots 7 to 12, for example the container at 1 gives the v_d binding at slot
        // 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, new String[] {"v_d"}, new int[] {7}, new int[] {R.layout.v_d});
        sIncludes.setIncludes(2, new String[] {"v_a"}, new int[] {8}, new int[] {R.layout.v_a});
        sIncludes.setIncludes(3, new String[] {"v_b"}, new int[] {9}, new int[] {R.layout.v_b});
        sIncludes.setIncludes(4, new String[] {"v_c"}, new int[] {10}, new int[] {R.layout.v_c});
        sIncludes.setIncludes(5, new String[] {"v_e"}, new int[] {11}, new int[] {R.layout.v_e});
        sIncludes.setIncludes(6, new String[] {"v_abc_c"}, new int[] {12}, new int[] {R.layout.v_abc_c});
        // Views found by id take slots 13 to 19; slot 0 is the root and slots 1 to 6 are the
        // include containers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ltp, 13);
        sViewsWithIds.put(com.quabetra.ja.loan.tz.R.id.title, 14);
        sViewsWithIds.put(R.id.back, 15);
        sViewsWithIds.put(R.id.vtp, 16);
        sViewsWithIds.put(R.id.p1, 17);
        sViewsWithIds.put(R.id.refreshLayout, 18);
        sViewsWithIds.put(R.id.nsv, 19);
    }
    // views
    public final AbcBindingBase includedD;
    public final ObjListBinding includedA;
    public final AbcObjBaseBinding includedB;
    public final ABCActivityLayoutBinding includedC;
    public final BaseLoanBinding includedE;
    public final ABCLayoutBindingBase includedAbcC;
    // bit 0x1: list, 0x2: list item, 0x4: handler, 0x8: everything invalidated
    public long mDirtyFlags = -1L;

    public ABCActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ABCActivityBindingImpl(DataBindingComponent bindingComponent,
 View root, Object[] bindings) {
        // 2 is the number of observable slots handled in onFieldChange; each argument is cast from
        // its slot in the order the parent constructor expects, so tp is the root at slot 0.
        super(bindingComponent, root, 2
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[13]
            , (NestedScrollView) bindings[19]
            , (ImageView) bindings[17]
            , (SwipeRefreshLayout) bindings[18]
            , (TextView) bindings[14]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[16]
            );
        this.babCirguide.setTag(null);
        this.babPageguide.setTag(null);
        this.babPageguide1.setTag(null);
        this.babPageguide2.setTag(null);
        this.babPageguide3.setTag(null);
        this.babPageguide4.setTag(null);
        // Each cast must match the sub-layout declared in sIncludes for that slot, otherwise a
        // ClassCastException is thrown here.
        this.includedD = (AbcBindingBase) bindings[7];
        this.setContainedBinding(this.includedD);

        this.includedA = (ObjListBinding) bindings[8];
        this.setContainedBinding(this.includedA);

        this.includedB = (AbcObjBaseBinding) bindings[9];
        this.setContainedBinding(this.includedB);

        this.includedC = (ABCActivityLayoutBinding) bindings[10];
        this.setContainedBinding(this.includedC);

        this.includedE = (BaseLoanBinding) bindings[11];
        this.setContainedBinding(this.includedE);

        this.includedAbcC = (ABCLayoutBindingBase) bindings[12];
        this.setContainedBinding(this.includedAbcC);

        this.tp.setTag(null);
        setRootTag(root);
        // Starts with everything dirty so the first pass pushes both variables to every include
        // even if no setter was called.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the same lock the setters use, so a change arriving
        // during the pass leaves fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<ABCObj> list = mList;
        com.quabetra.ja.loan.tz.act.ABCActivity.ClickActions handler = mHandler;
        com.quabetra.ja.loan.tz.obj.ABCObj listGet = null;

        // 0xb covers list replaced, held object changed or full invalidation; the held value is
        // re-read and slot 1 is re-registered to it, which is null when list is null.
        if ((dirtyFlags & 0xbL) != 0) {
                if (list != null) {
                    listGet = list.get();
                }
                updateRegistration(1, listGet);
        }
        // 0xc means the handler changed or everything was invalidated. Example: after only
        // setHandler the flags are 0x4, so this block runs while the 0xb and 0x9 blocks are
        // skipped.
        if ((dirtyFlags & 0xcL) != 0) {
                this.includedD.setHandler(handler);
                this.includedA.setHandler(handler);
                this.includedB.setHandler(handler);
                this.includedC.setHandler(handler);
                this.includedE.setHandler(handler);
                this.includedAbcC.setHandler(handler);
        }
        // The field itself, not its value, is forwarded; a change to the held object alone (0x2)
        // does not re-send it.
        if ((dirtyFlags & 0x9L) != 0) {
            this.includedD.setList(list);
            this.includedA.setList(list);
            this.includedB.setList(list);
            this.includedC.setList(list);
            this.includedE.setList(list);
            this.includedAbcC.setList(list);
        }
        ViewDataBinding.executeBindingsOn(this.includedD);
        ViewDataBinding.executeBindingsOn(this.includedA);
        ViewDataBinding.executeBindingsOn(this.includedB);
        ViewDataBinding.executeBindingsOn(this.includedC);
        ViewDataBinding.executeBindingsOn(this.includedE);
        ViewDataBinding.executeBindingsOn(this.includedAbcC);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        this.includedD.invalidateAll();
        this.includedA.invalidateAll();
        this.includedB.invalidateAll();
        this.includedC.invalidateAll();
        this.includedE.invalidateAll();
        this.includedAbcC.invalidateAll();
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the field from setList, 1
        // for the object read from it; any other slot returns false and triggers nothing.
        switch(localFieldId) {
            case 0 :
                return onChangeList((ObservableField<ABCObj>) object, fieldId);
            case 1 :
                return onChangeObj((ABCObj) object, fieldId);
        }
        return false;
    }

    @Override
    public void setHandler(ABCActivity.ClickActions Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setList(ObservableField<ABCObj> List) {
        // Registration moves to the new field before it is stored, so its later changes reach
        // onChangeList through slot 0; property id 2 is then announced to this binding's
        // listeners.
        updateRegistration(0, List);
        this.mList = List;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Only fieldId 0 marks the list dirty; returning true tells the base class a rebind is needed,
     * other ids return false.
     */
    public final boolean onChangeList(ObservableField<ABCObj> List, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the held ABCObj, but it sets 0x2, which only re-reads the value in
     * executeBindings.
     */
    public final boolean onChangeObj(ABCObj Obj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (includedD.hasPendingBindings()) {
            return true;
        }
        if (includedA.hasPendingBindings()) {
            return true;
        }
        if (includedB.hasPendingBindings()) {
            return true;
        }
        if (includedC.hasPendingBindings()) {
            return true;
        }
        if (includedE.hasPendingBindings()) {
            return true;
        }
        if (includedAbcC.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false so the caller knows the variable is not declared here; a
        // value of the wrong type throws ClassCastException.
        if (com.quabetra.ja.loan.tz.BR.handler == variableId) {
            setHandler((ABCActivity.ClickActions) variable);
            return true;
        }
        if (com.quabetra.ja.loan.tz.BR.list == variableId) {
            setList((ObservableField<ABCObj>) variable);
            return true;
        }
        return false;
    }
}
