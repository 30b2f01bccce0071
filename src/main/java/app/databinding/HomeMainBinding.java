/*
 * Abstract base of the main screen binding. It holds final references to the root, the tab icons
 * and bar, the scroll and refresh views and twelve included bindings, all supplied once by a
 * subclass constructor from the slot array that mapBindings filled. Only the handler field is
 * mutable, and setHandler is left to the subclass; HomeBinding's version marks the handler dirty
 * and later pushes it into the includes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabetra.ja.loan.tz.act.ProActivity;

public abstract class HomeMainBinding extends ViewDataBinding {

    /**
     * Included layouts are held as their own binding objects, so a subclass registers each as a
     * contained binding and forwards the handler to it.
     */
    public final ProDetailBaseBinding applyInclude;
    public final ListBindingBase couponInclude;
    public final ProActivityBinding homeInclude;
    public final ImageView couponTabIcon;
    public final ImageView historyTabIcon;
    public final ImageView homeTabIcon;
    public final ImageView messageTabIcon;
    public final ImageView accountTabIcon;
    public final RecyclerListBinding historyInclude;
    public final LhsBinding historyDetailInclude;
    public final TextPanelBinding loanStatusInclude;
    public final LoanBillBinding loanBillInclude;
    public final ProLayoutBindingBase mainInclude;
    public final LinearLayout tabBar;
    public final ProBaseListBinding messageInclude;
    public final ProTextBaseBinding myPageInclude;
    public final ImageView newBadgeImage;
    public final View emptyFrame;
    public final SwipeRefreshLayout refreshLayout;
    public final ProActivityLayoutBinding repayInclude;
    public final RepayPopupBindingBase phonePopupInclude;
    public final NestedScrollView scrollView;
    public final RelativeLayout rootLayout;

    /**
     * Written by setHandler and read once per executeBindings pass; in HomeBinding a null value is
     * pushed to the includes and clears the tab listeners.
     */
    public ProActivity.ProActivityHandler handler;

    public HomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ProDetailBaseBinding applyInclude, ListBindingBase couponInclude, ProActivityBinding homeInclude, ImageView couponTabIcon, ImageView historyTabIcon, ImageView homeTabIcon, ImageView messageTabIcon, ImageView accountTabIcon, RecyclerListBinding historyInclude, LhsBinding historyDetailInclude, TextPanelBinding loanStatusInclude, LoanBillBinding loanBillInclude, ProLayoutBindingBase mainInclude, LinearLayout tabBar, ProBaseListBinding messageInclude, ProTextBaseBinding myPageInclude, ImageView newBadgeImage, View emptyFrame, SwipeRefreshLayout refreshLayout, ProActivityLayoutBinding repayInclude, RepayPopupBindingBase phonePopupInclude, NestedScrollView scrollView, RelativeLayout rootLayout) {
        // The local field count sizes ViewDataBinding's table of observed fields; HomeBinding
        // passes 12, one per include.
        super(_bindingComponent, _root, _localFieldCount);
        this.applyInclude = applyInclude;
        this.couponInclude = couponInclude;
        this.homeInclude = homeInclude;
        this.couponTabIcon = couponTabIcon;
        this.historyTabIcon = historyTabIcon;
        this.homeTabIcon = homeTabIcon;
        this.messageTabIcon = messageTabIcon;
        this.accountTabIcon = accountTabIcon;
        this.historyInclude = historyInclude;
        this.historyDetailInclude = historyDetailInclude;
        this.loanStatusInclude = loanStatusInclude;
        this.loanBillInclude = loanBillInclude;
        this.mainInclude = mainInclude;
        this.tabBar = tabBar;
        this.messageInclude = messageInclude;
        this.myPageInclude = myPageInclude;
        this.newBadgeImage = newBadgeImage;
        this.emptyFrame = emptyFrame;
        this.refreshLayout = refreshLayout;
        this.repayInclude = repayInclude;
        this.phonePopupInclude = phonePopupInclude;
        this.scrollView = scrollView;
        this.rootLayout = rootLayout;
    }

    public abstract void setHandler(ProActivity.ProActivityHandler handler);

}
