/*
 * Binds the about screen's views to an ACActivity.ClickHandler so that four views forward their
 * clicks to it. Setting the handler, directly or through setVariable, raises a dirty bit and
 * requests a rebind. executeBindings then snapshots and clears the bits, creates one listener
 * object per click target on first need, points each at the current handler and installs them.
 * mDirtyFlags is the state shared across these calls, and it is guarded by the binding's own
 * monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.act.ACActivity;

/**
 * Binding for ACActivity's about layout v_ab. It holds 8 view slots and routes four clicks to the
 * ClickHandler.
 */
public class AcAboutBindingImpl extends AcAboutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 5 to 7 for mapBindings; slots 0 to 4 have no id entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ta, 5);
        sViewsWithIds.put(R.id.pp, 6);
        sViewsWithIds.put(R.id.tu, 7);
    }
    // views
    public final LinearLayout rootLayout;
    public final LinearLayout privacyRow;
    public final LinearLayout termsRow;
    // listeners
    public ACClickListenerD listenerD;
    public ACClickListenerA listenerA;
    public ACClickListenerB listenerB;
    public ACClickListenerC listenerC;
    // bit 0x1: handler changed, bit 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public AcAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Locates all 8 view slots, 0 to 7, and hands the array to the second constructor; slot 0
        // becomes rootLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public AcAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The views now held in fields have their tags cleared, and setRootTag then tags the root
        // with this binding.
        this.rootLayout.setTag(null);
        this.privacyRow = (android.widget.LinearLayout) bindings[1];
        this.privacyRow.setTag(null);
        this.termsRow = (android.widget.LinearLayout) bindings[2];
        this.termsRow.setTag(null);
        this.mLanguageText.setTag(null);
        this.mLogoutText.setTag(null);
        setRootTag(root);
        // Queues a full rebind so the click listeners are applied on the first executeBindings, or
        // set to null if no handler has been given yet.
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
    public void setACActivity(ACActivity.ClickHandler ACActivity) {
        this.mACActivity = ACActivity;
        synchronized (this) {
            // Bit 0x1 is ORed in rather than assigned, so a pending full rebind (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock means a handler set while bindings run raises a
        // fresh bit and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ACActivity.ClickHandler activity = mACActivity;
        ACClickListenerC activityShowLogoutDialogAndroidViewViewA = null;
        ACClickListenerD activityOpenTermsPageAndroidViewViewC = null;
        ACClickListenerB activityOpenPrivacyPageAndroidViewViewD = null;
        ACClickListenerA activityShowLanguageDialogAndroidViewViewB = null;

        // Either bit under mask 0x3 triggers the work; with a null handler this block is skipped
        // and all four locals stay null.
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            if (listenerD == null) {
                listenerD = new ACClickListenerD();
            }
            activityOpenTermsPageAndroidViewViewC = listenerD.setClick(activity);
            if (listenerA == null) {
                listenerA = new ACClickListenerA();
            }
            activityShowLanguageDialogAndroidViewViewB = listenerA.setClick(activity);
            if (listenerB == null) {
                listenerB = new ACClickListenerB();
            }
            activityOpenPrivacyPageAndroidViewViewD = listenerB.setClick(activity);
            if (listenerC == null) {
                listenerC = new ACClickListenerC();
            }
            activityShowLogoutDialogAndroidViewViewA = listenerC.setClick(activity);
        }
        // This block also runs when the handler is null, so each of the four views then gets a
        // null click listener and any earlier one is detached.
        if ((dirtyFlags & 0x3L) != 0) {

            this.privacyRow.setOnClickListener(activityOpenPrivacyPageAndroidViewViewD);
            this.termsRow.setOnClickListener(activityOpenTermsPageAndroidViewViewC);
            this.mLanguageText.setOnClickListener(activityShowLanguageDialogAndroidViewViewB);
            this.mLogoutText.setOnClickListener(activityShowLogoutDialogAndroidViewViewA);
        }
    }
    // callback impls
    public static class ACClickListenerC implements View.OnClickListener {
        public ACActivity.ClickHandler activity;

        /**
         * Returns this only when a handler is given, so a listener installed by executeBindings
         * has a non-null activity to call in onClick.
         */
        public ACClickListenerC setClick(ACActivity.ClickHandler activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.showLogoutDialog(arg0);
        }
    }
    public static class ACClickListenerD implements View.OnClickListener {
        public ACActivity.ClickHandler activity;

        public ACClickListenerD setClick(ACActivity.ClickHandler activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.openTermsPage(arg0);
        }
    }
    public static class ACClickListenerB implements View.OnClickListener {
        public ACActivity.ClickHandler activity;

        public ACClickListenerB setClick(ACActivity.ClickHandler activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.openPrivacyPage(arg0);
        }
    }
    public static class ACClickListenerA implements View.OnClickListener {
        public ACActivity.ClickHandler activity;

        public ACClickListenerA setClick(ACActivity.ClickHandler activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.showLanguageDialog(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the BR.handler id, telling the caller the variable was taken; any
        // other id gets false.
        if (com.quabetra.ja.loan.tz.BR.handler == variableId) {
            setACActivity((ACActivity.ClickHandler) variable);
            return true;
        }
        return false;
    }
}
