/*
 * Binds the main tabbed screen: the constructor maps 29 view slots, twelve of them included
 * layouts, into HomeMainBinding's fields and registers each include as a contained binding.
 * setHandler or invalidateAll sets a dirty bit and requests a rebind. executeBindings then
 * snapshots the bits, rebinds the five cached tab click listeners to the current handler, pushes
 * the handler into every include and runs each include's own bindings. Include changes arrive
 * through onFieldChange and set one bit per local field id, which keeps hasPendingBindings true
 * until the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabetra.ja.loan.tz.act.ProActivity;

public class HomeBinding extends HomeMainBinding  {

    /**
     * Sized for 29 binding slots, the same count the short constructor gives mapBindings; slot 0
     * is the root and slots 1 to 28 are the views and includes set up below.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(29);
    public static final SparseIntArray VIEW_IDS;

    static {
        // The root, slot 0, directly contains two includes placed in slots 18 and 19; the three
        // arrays line up by index, so tag, slot and layout resource must stay in the same order.
        INCLUDES.setIncludes(0, new String[]{"v_apl", "v_rpp"},
                new int[]{18, 19}, new int[]{com.quabetra.ja.loan.tz.R.layout.v_apl, com.quabetra.ja.loan.tz.R.layout.v_rpp});
        // The other ten includes sit inside slot 1, the pages container, and fill slots 8 to 17 in
        // order, so v_my lands in slot 8 and v_cp in slot 17.
        INCLUDES.setIncludes(1, new String[]{"v_my", "v_main", "v_hm", "v_lo1", "v_lo2", "v_rp", "v_lhs", "v_hs2", "v_ms", "v_cp"},
                new int[]{8, 9, 10, 11, 12, 13, 14, 15, 16, 17}, new int[]{com.quabetra.ja.loan.tz.R.layout.v_my, com.quabetra.ja.loan.tz.R.layout.v_main, com.quabetra.ja.loan.tz.R.layout.v_hm, com.quabetra.ja.loan.tz.R.layout.v_lo1, com.quabetra.ja.loan.tz.R.layout.v_lo2, com.quabetra.ja.loan.tz.R.layout.v_rp, com.quabetra.ja.loan.tz.R.layout.v_lhs, com.quabetra.ja.loan.tz.R.layout.v_hs2, com.quabetra.ja.loan.tz.R.layout.v_ms, com.quabetra.ja.loan.tz.R.layout.v_cp});
        VIEW_IDS = new SparseIntArray();
        // Views found by id take slot 7 and slots 20 to 28; slots 2 to 6, which the constructor
        // reads as the five tab containers, appear in neither table.
        VIEW_IDS.put(com.quabetra.ja.loan.tz.R.id.nul, 7);
        VIEW_IDS.put(com.quabetra.ja.loan.tz.R.id.refreshLayout, 20);
        VIEW_IDS.put(com.quabetra.ja.loan.tz.R.id.sl, 21);
        VIEW_IDS.put(com.quabetra.ja.loan.tz.R.id.menu, 22);
        VIEW_IDS.put(com.quabetra.ja.loan.tz.R.id.i3, 23);
        VIEW_IDS.put(com.quabetra.ja.loan.tz.R.id.i4, 24);
        VIEW_IDS.put(com.quabetra.ja.loan.tz.R.id.new1, 25);
        VIEW_IDS.put(com.quabetra.ja.loan.tz.R.id.i2, 26);
        VIEW_IDS.put(com.quabetra.ja.loan.tz.R.id.i1, 27);
        VIEW_IDS.put(com.quabetra.ja.loan.tz.R.id.i5, 28);
    }

    /**
     * Listener instances are created lazily in executeBindings and kept here, so later passes
     * rebind the same objects instead of allocating new ones.
     */
    public HomeTabClickListener homeTabClickListener;
    public LhsTabClickListener lhsTabClickListener;
    public CouponTabClickListener couponTabClickListener;
    public AccountTabClickListener accountTabClickListener;
    public MessageTabClickListener messageTabClickListener;
    /**
     * The -1 initial value never survives construction, because the constructor ends with
     * invalidateAll, which overwrites it with 0x2000. Bits 0x1 to 0x800 mark include changes,
     * 0x1000 the handler and 0x2000 a full refresh.
     */
    public long mDirtyFlags = -1L;
    /**
     * pagesLayout is the slot 1 container of the ten includes; the five tab containers below
     * receive their click listeners in executeBindings.
     */
    public final LinearLayout pagesLayout;
    public final LinearLayout couponTab;
    public final LinearLayout historyTab;
    public final LinearLayout homeTab;
    public final LinearLayout messageTab;
    public final LinearLayout accountTab;

    /**
     * Runs mapBindings over the inflated root with 29 slots and hands the filled array to the full
     * constructor.
     */
    public HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, INCLUDES, VIEW_IDS));
    }

    /**
     * Slots are passed in HomeMainBinding's parameter order, not slot order: for example, slot 18
     * becomes applyInclude, slot 17 couponInclude, slot 27 couponTabIcon and slot 0 rootLayout.
     */
    public HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 observed local fields, one per included binding; each id is handled in onFieldChange.
        super(bindingComponent, root, 12
                , (ProDetailBaseBinding) bindings[18]
                , (ListBindingBase) bindings[17]
                , (ProActivityBinding) bindings[10]
                , (ImageView) bindings[27]
                , (ImageView) bindings[26]
                , (ImageView) bindings[23]
                , (ImageView) bindings[24]
                , (ImageView) bindings[28]
                , (RecyclerListBinding) bindings[14]
                , (LhsBinding) bindings[15]
                , (TextPanelBinding) bindings[11]
                , (LoanBillBinding) bindings[12]
                , (ProLayoutBindingBase) bindings[9]
                , (LinearLayout) bindings[22]
                , (ProBaseListBinding) bindings[16]
                , (ProTextBaseBinding) bindings[8]
                , (ImageView) bindings[25]
                , (View) bindings[7]
                , (SwipeRefreshLayout) bindings[20]
                , (ProActivityLayoutBinding) bindings[13]
                , (RepayPopupBindingBase) bindings[19]
                , (NestedScrollView) bindings[21]
                , (RelativeLayout) bindings[0]
        );
        // Each include is registered with this binding as its container; all twelve are
        // registered, split around the tab assignments below.
        setContainedBinding(applyInclude);
        setContainedBinding(couponInclude);
        setContainedBinding(homeInclude);
        setContainedBinding(historyInclude);
        setContainedBinding(historyDetailInclude);
        setContainedBinding(loanStatusInclude);
        setContainedBinding(loanBillInclude);
        setContainedBinding(mainInclude);
        this.pagesLayout = (LinearLayout) bindings[1];
        // Each tab container's tag is cleared right after it is read from the array, and the
        // root's tag is cleared the same way further down.
        this.pagesLayout.setTag(null);
        this.couponTab = (LinearLayout) bindings[2];
        this.couponTab.setTag(null);
        this.historyTab = (LinearLayout) bindings[3];
        this.historyTab.setTag(null);
        this.homeTab = (LinearLayout) bindings[4];
        this.homeTab.setTag(null);
        this.messageTab = (LinearLayout) bindings[5];
        this.messageTab.setTag(null);
        this.accountTab = (LinearLayout) bindings[6];
        this.accountTab.setTag(null);
        setContainedBinding(messageInclude);
        setContainedBinding(myPageInclude);
        setContainedBinding(repayInclude);
        setContainedBinding(phonePopupInclude);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // invalidateAll runs after all fields are set so the first pass binds everything.
        invalidateAll();
    }

    /**
     * The handler is this binding's only variable. The dirty bit, the property-changed notice with
     * id 1 and the rebind request together make the next executeBindings pass hand it out.
     */
    @Override
    public void setHandler(ProActivity.ProActivityHandler handler) {
        this.handler = handler;
        synchronized(this) {
            // 0x1000 marks the handler dirty; executeBindings rebinds listeners and includes when
            // it or 0x2000 is set.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Each onChange method sets one bit when its include reports fieldId 0, the data binding id
     * for a change to all properties. It returns true so the change counts as handled; other field
     * ids set nothing and return false. Apply is local field 3 and bit 0x8.
     */
    public final boolean onChangeApply(ProDetailBaseBinding Apply, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * The bit for local field n is 1 shifted left by n, so coupon at field 0 gives 0x1 and repay
     * at field 11 gives 0x800.
     */
    public final boolean onChangeCoupon(ListBindingBase Coupon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeHome(ProActivityBinding Home, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeHistory(RecyclerListBinding History, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeHistoryDetail(LhsBinding HistoryDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeLoanStatus(TextPanelBinding LoanStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeLoanBill(LoanBillBinding LoanBill, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeMain(ProLayoutBindingBase Main, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeMessage(ProBaseListBinding Message, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeMyPage(ProTextBaseBinding MyPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeRepay(ProActivityLayoutBinding Repay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangePhonePopup(RepayPopupBindingBase PhonePopup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Flags are copied and zeroed under the lock, so a change arriving while binding runs sets a
     * fresh bit for the next pass. Only the handler and refresh bits, masked together as 0x3000,
     * lead to rebinding here; include bits are simply cleared, since each include runs its own
     * pass in the executeBindingsOn calls at the end.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read once into a local, so every listener and include in this pass sees
        // the same value.
        ProActivity.ProActivityHandler handler = this.handler;
        // These locals stay null unless the handler is non-null, and passing null to
        // setOnClickListener below removes the tab's click handling.
        CouponTabClickListener handlerShowCouponTabAndroidViewViewOnClickListener = null;
        LhsTabClickListener handlerShowLhsTabAndroidViewViewOnClickListener = null;
        HomeTabClickListener handlerShowHomeTabAndroidViewViewOnClickListener = null;
        MessageTabClickListener handlerShowMessageTabAndroidViewViewOnClickListener = null;
        AccountTabClickListener handlerShowAccountTabAndroidViewViewOnClickListener = null;

        // 0x3000 covers 0x1000 from setHandler and 0x2000 from invalidateAll, so the first pass
        // after construction also installs the listeners.
        if ((dirtyFlags & 0x3000L) != 0) {
            if (handler != null) {
                {
                    // Each block reuses the cached listener or creates and caches a new one, then
                    // bind stores the handler; because bind is reached only with a non-null
                    // handler, it returns the listener itself.
                    HomeTabClickListener handlerShowHomeTabAndroidViewViewOnClickListenerTemp = homeTabClickListener;
                    if (handlerShowHomeTabAndroidViewViewOnClickListenerTemp == null) {
                        handlerShowHomeTabAndroidViewViewOnClickListenerTemp = new HomeTabClickListener();
                        homeTabClickListener = handlerShowHomeTabAndroidViewViewOnClickListenerTemp;
                    }
                    handlerShowHomeTabAndroidViewViewOnClickListener = handlerShowHomeTabAndroidViewViewOnClickListenerTemp.bind(handler);
                }
                {
                    LhsTabClickListener handlerShowLhsTabAndroidViewViewOnClickListenerTemp = lhsTabClickListener;
                    if (handlerShowLhsTabAndroidViewViewOnClickListenerTemp == null) {
                        handlerShowLhsTabAndroidViewViewOnClickListenerTemp = new LhsTabClickListener();
                        lhsTabClickListener = handlerShowLhsTabAndroidViewViewOnClickListenerTemp;
                    }
                    handlerShowLhsTabAndroidViewViewOnClickListener = handlerShowLhsTabAndroidViewViewOnClickListenerTemp.bind(handler);
                }
                {
                    CouponTabClickListener handlerShowCouponTabAndroidViewViewOnClickListenerTemp = couponTabClickListener;
                    if (handlerShowCouponTabAndroidViewViewOnClickListenerTemp == null) {
                        handlerShowCouponTabAndroidViewViewOnClickListenerTemp = new CouponTabClickListener();
                        couponTabClickListener = handlerShowCouponTabAndroidViewViewOnClickListenerTemp;
                    }
                    handlerShowCouponTabAndroidViewViewOnClickListener = handlerShowCouponTabAndroidViewViewOnClickListenerTemp.bind(handler);
                }
                {
                    AccountTabClickListener handlerShowAccountTabAndroidViewViewOnClickListenerTemp = accountTabClickListener;
                    if (handlerShowAccountTabAndroidViewViewOnClickListenerTemp == null) {
                        handlerShowAccountTabAndroidViewViewOnClickListenerTemp = new AccountTabClickListener();
                        accountTabClickListener = handlerShowAccountTabAndroidViewViewOnClickListenerTemp;
                    }
                    handlerShowAccountTabAndroidViewViewOnClickListener = handlerShowAccountTabAndroidViewViewOnClickListenerTemp.bind(handler);
                }
                {
                    MessageTabClickListener handlerShowMessageTabAndroidViewViewOnClickListenerTemp = messageTabClickListener;
                    if (handlerShowMessageTabAndroidViewViewOnClickListenerTemp == null) {
                        handlerShowMessageTabAndroidViewViewOnClickListenerTemp = new MessageTabClickListener();
                        messageTabClickListener = handlerShowMessageTabAndroidViewViewOnClickListenerTemp;
                    }
                    handlerShowMessageTabAndroidViewViewOnClickListener = handlerShowMessageTabAndroidViewViewOnClickListenerTemp.bind(handler);
                }
            }
        }
        // The same mask is tested again outside the null check, so a null handler is still pushed
        // to every include and clears the tab listeners.
        if ((dirtyFlags & 0x3000L) != 0) {
            this.applyInclude.setHandler(handler);
            this.couponInclude.setHandler(handler);
            this.homeInclude.setHandler(handler);
            historyInclude.setHandler(handler);
            historyDetailInclude.setHandler(handler);
            this.loanStatusInclude.setHandler(handler);
            this.loanBillInclude.setHandler(handler);
            mainInclude.setHandler(handler);
            // Tabs map to listeners one to one: couponTab to showCouponTab, historyTab to
            // showLhsTab, homeTab to showHomeTab, messageTab to showMessageTab and accountTab to
            // showAccountTab.
            this.couponTab.setOnClickListener(handlerShowCouponTabAndroidViewViewOnClickListener);
            this.historyTab.setOnClickListener(handlerShowLhsTabAndroidViewViewOnClickListener);
            this.homeTab.setOnClickListener(handlerShowHomeTabAndroidViewViewOnClickListener);
            this.messageTab.setOnClickListener(handlerShowMessageTabAndroidViewViewOnClickListener);
            this.accountTab.setOnClickListener(handlerShowAccountTabAndroidViewViewOnClickListener);
            this.messageInclude.setHandler(handler);
            this.myPageInclude.setHandler(handler);
            repayInclude.setHandler(handler);
            phonePopupInclude.setHandler(handler);
        }
        // Every include runs its own pass here on each call, whichever bits were set, after it has
        // received the handler above.
        ViewDataBinding.executeBindingsOn(myPageInclude);
        ViewDataBinding.executeBindingsOn(mainInclude);
        ViewDataBinding.executeBindingsOn(homeInclude);
        ViewDataBinding.executeBindingsOn(loanStatusInclude);
        ViewDataBinding.executeBindingsOn(loanBillInclude);
        ViewDataBinding.executeBindingsOn(repayInclude);
        ViewDataBinding.executeBindingsOn(historyInclude);
        ViewDataBinding.executeBindingsOn(historyDetailInclude);
        ViewDataBinding.executeBindingsOn(messageInclude);
        ViewDataBinding.executeBindingsOn(couponInclude);
        ViewDataBinding.executeBindingsOn(applyInclude);
        ViewDataBinding.executeBindingsOn(phonePopupInclude);
    }

    /**
     * Reports work when this binding has any bit set or any of the twelve includes has pending
     * bindings, checked in the order executeBindings runs them; the lock is released before the
     * includes are asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (myPageInclude.hasPendingBindings()) {
            return true;
        }
        if (mainInclude.hasPendingBindings()) {
            return true;
        }
        if (homeInclude.hasPendingBindings()) {
            return true;
        }
        if (loanStatusInclude.hasPendingBindings()) {
            return true;
        }
        if (loanBillInclude.hasPendingBindings()) {
            return true;
        }
        if (repayInclude.hasPendingBindings()) {
            return true;
        }
        if (historyInclude.hasPendingBindings()) {
            return true;
        }
        if (historyDetailInclude.hasPendingBindings()) {
            return true;
        }
        if (messageInclude.hasPendingBindings()) {
            return true;
        }
        if (couponInclude.hasPendingBindings()) {
            return true;
        }
        if (applyInclude.hasPendingBindings()) {
            return true;
        }
        if (phonePopupInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR, replaces any include or handler bits with the refresh bit, which
            // on its own already makes executeBindings rebind the handler and listeners.
            mDirtyFlags = 0x2000L;
        }
        // Each include is also invalidated, so its own bindings rerun when it is executed in the
        // next pass.
        this.myPageInclude.invalidateAll();
        mainInclude.invalidateAll();
        this.homeInclude.invalidateAll();
        this.loanStatusInclude.invalidateAll();
        this.loanBillInclude.invalidateAll();
        repayInclude.invalidateAll();
        historyInclude.invalidateAll();
        historyDetailInclude.invalidateAll();
        this.messageInclude.invalidateAll();
        this.couponInclude.invalidateAll();
        this.applyInclude.invalidateAll();
        phonePopupInclude.invalidateAll();
        // requestRebind schedules the pass rather than running executeBindings directly.
        super.requestRebind();
    }

    /**
     * Dispatches by local field id; ids 0 to 11 follow the bit order, so id 0 is coupon with bit
     * 0x1 and id 11 is repay with bit 0x800, and any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCoupon((ListBindingBase) object, fieldId);
            case 1 :
                return onChangePhonePopup((RepayPopupBindingBase) object, fieldId);
            case 2 :
                return onChangeLoanBill((LoanBillBinding) object, fieldId);
            case 3 :
                return onChangeApply((ProDetailBaseBinding) object, fieldId);
            case 4 :
                return onChangeHome((ProActivityBinding) object, fieldId);
            case 5 :
                return onChangeMessage((ProBaseListBinding) object, fieldId);
            case 6 :
                return onChangeMyPage((ProTextBaseBinding) object, fieldId);
            case 7 :
                return onChangeMain((ProLayoutBindingBase) object, fieldId);
            case 8 :
                return onChangeLoanStatus((TextPanelBinding) object, fieldId);
            case 9 :
                return onChangeHistoryDetail((LhsBinding) object, fieldId);
            case 10 :
                return onChangeHistory((RecyclerListBinding) object, fieldId);
            case 11 :
                return onChangeRepay((ProActivityLayoutBinding) object, fieldId);
            default :
                return false;
        }
    }

    /**
     * The five listener classes share one shape: bind stores the handler and returns this, or null
     * when the handler is null, and onClick forwards the clicked view to one handler method.
     * Because onClick dereferences the handler, an instance is only installed when bind returned
     * it.
     */
    public static class MessageTabClickListener implements View.OnClickListener{
        public ProActivity.ProActivityHandler handler;

        public MessageTabClickListener bind(ProActivity.ProActivityHandler handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked tab view to showMessageTab.
            this.handler.showMessageTab(arg0);
        }
    }

    public static class AccountTabClickListener implements View.OnClickListener{
        public ProActivity.ProActivityHandler handler;

        public AccountTabClickListener bind(ProActivity.ProActivityHandler handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.handler.showAccountTab(arg0);
        }
    }

    public static class CouponTabClickListener implements View.OnClickListener{
        public ProActivity.ProActivityHandler handler;

        public CouponTabClickListener bind(ProActivity.ProActivityHandler handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.handler.showCouponTab(arg0);
        }
    }

    public static class LhsTabClickListener implements View.OnClickListener{
        public ProActivity.ProActivityHandler handler;

        public LhsTabClickListener bind(ProActivity.ProActivityHandler handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.handler.showLhsTab(arg0);
        }
    }

    public static class HomeTabClickListener implements View.OnClickListener{
        public ProActivity.ProActivityHandler handler;

        public HomeTabClickListener bind(ProActivity.ProActivityHandler handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.handler.showHomeTab(arg0);
        }
    }

    /**
     * Only the handler id is accepted, and it is routed through setHandler so that the dirty bit
     * and rebind request apply; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.quabetra.ja.loan.tz.BR.handler == variableId) {
            setHandler((ProActivity.ProActivityHandler) variable);
            return true;
        }
        return false;
    }
}
