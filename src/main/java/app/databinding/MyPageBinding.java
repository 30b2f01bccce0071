/*
 * Binds a page of four tappable rows to a ProActivityHandler, each row forwarding clicks to one of
 * openAboutPage, openContactPage, openFaq or openTerms. No data is observed, so the only triggers
 * are setHandler (bit 0x1) and invalidateAll (bit 0x2). executeBindings rebinds the cached
 * listeners to the current handler and attaches them. Two TextViews found by id rather than by
 * binding position are passed to the base class.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class MyPageBinding extends ProTextBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // R.id.t_p maps to slot 5 and R.id.t1 to slot 6, so these id-only views land after the
        // five tagged layouts at 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quabetra.ja.loan.tz.R.id.t_p, 5);
        sViewsWithIds.put(com.quabetra.ja.loan.tz.R.id.t1, 6);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout mboundView1;
    public final android.widget.LinearLayout mboundView2;
    public final android.widget.LinearLayout mboundView3;
    public final android.widget.LinearLayout mboundView4;
    // listeners
    public ProActivityHClickListener mClickListenerH;
    public ProActivityFClickListener mClickListenerF;
    public ProActivityIClickListener mClickListenerI;
    public ProActivityGClickListener mClickListenerG;

    public long mDirtyFlags = -1L;
    
    public MyPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots: indices 0 to 4 hold the bound layouts and 5 and 6 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MyPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, since nothing here is watched for changes, which is why
        // onFieldChange always returns false. bindings[6] is passed before bindings[5], so the
        // base receives t1 ahead of t_p.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is included in the 0x3 mask tested in executeBindings, so a full invalidate
                // rewires every row.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setHandler(com.quabetra.ja.loan.tz.act.ProActivity.ProActivityHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed; the next pass rebinds all four listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing was registered, so no field change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quabetra.ja.loan.tz.act.ProActivity.ProActivityHandler handler = this.handler;
        // Locals default to null so that a null handler detaches all four listeners.
        ProActivityHClickListener androidViewViewOnClickListenerH = null;
        ProActivityFClickListener androidViewViewOnClickListenerF = null;
        ProActivityIClickListener androidViewViewOnClickListenerI = null;
        ProActivityGClickListener androidViewViewOnClickListenerG = null;

            // Listeners are only rebuilt when the handler changed or everything was invalidated;
            // each is created once and then rebound.
            if ((dirtyFlags & 0x3L) != 0) {
                // listener instances are cached and rebound to the current handler
                if (handler != null) {
                    if (mClickListenerH == null) {
                        mClickListenerH = new ProActivityHClickListener();
                    }
                    androidViewViewOnClickListenerH = mClickListenerH.bind(handler);
                    if (mClickListenerF == null) {
                        mClickListenerF = new ProActivityFClickListener();
                    }
                    androidViewViewOnClickListenerF = mClickListenerF.bind(handler);
                    if (mClickListenerI == null) {
                        mClickListenerI = new ProActivityIClickListener();
                    }
                    androidViewViewOnClickListenerI = mClickListenerI.bind(handler);
                    if (mClickListenerG == null) {
                        mClickListenerG = new ProActivityGClickListener();
                    }
                    androidViewViewOnClickListenerG = mClickListenerG.bind(handler);
                }
            }
        // Row 1 opens the about page, row 2 contact, row 3 the FAQ and row 4 the terms. Plain
        // setOnClickListener leaves clickability tied only to whether a listener is attached.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(androidViewViewOnClickListenerF);
            this.mboundView2.setOnClickListener(androidViewViewOnClickListenerH);
            this.mboundView3.setOnClickListener(androidViewViewOnClickListenerI);
            this.mboundView4.setOnClickListener(androidViewViewOnClickListenerG);
        }
    }
    // Listener Stub Implementations
    public static class ProActivityHClickListener implements android.view.View.OnClickListener{
        public com.quabetra.ja.loan.tz.act.ProActivity.ProActivityHandler value;
        public ProActivityHClickListener bind(com.quabetra.ja.loan.tz.act.ProActivity.ProActivityHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever executeBindings attached this listener, because it
            // attaches only results of bind with a non-null handler.
            this.value.openContactPage(arg0); 
        }
    }
    public static class ProActivityFClickListener implements android.view.View.OnClickListener{
        public com.quabetra.ja.loan.tz.act.ProActivity.ProActivityHandler value;
        public ProActivityFClickListener bind(com.quabetra.ja.loan.tz.act.ProActivity.ProActivityHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openAboutPage(arg0); 
        }
    }
    public static class ProActivityIClickListener implements android.view.View.OnClickListener{
        public com.quabetra.ja.loan.tz.act.ProActivity.ProActivityHandler value;
        public ProActivityIClickListener bind(com.quabetra.ja.loan.tz.act.ProActivity.ProActivityHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openFaq(arg0); 
        }
    }
    public static class ProActivityGClickListener implements android.view.View.OnClickListener{
        public com.quabetra.ja.loan.tz.act.ProActivity.ProActivityHandler value;
        public ProActivityGClickListener bind(com.quabetra.ja.loan.tz.act.ProActivity.ProActivityHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openTerms(arg0); 
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the handler variable is known; any other id returns false, and a value of the wrong
        // type fails at the cast.
        if (com.quabetra.ja.loan.tz.BR.handler == variableId) {
            setHandler((com.quabetra.ja.loan.tz.act.ProActivity.ProActivityHandler) variable);
            return true;
        }
        return false;
    }
}
