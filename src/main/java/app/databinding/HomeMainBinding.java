package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabetra.ja.loan.tz.act.ProActivity;

/**
 * Base for the home screen layout: many included bindings, five icon views and the scroll and
 * refresh containers.
 */
public abstract class HomeMainBinding extends ViewDataBinding {

    /**
     * Each included binding is exposed as its own binding object so the subclass can pass the
     * handler down and run its pending work.
     */
    public final ProDetailBaseBinding applyInclude;
    public final ListBindingBase couponInclude;
    public final ProActivityBinding homeInclude;
    public final ImageView iconLoan;
    public final ImageView iconRepay;
    public final ImageView iconHistory;
    public final ImageView iconMenu;
    public final ImageView iconSettings;
    public final RecyclerListBinding historyInclude;
    public final LhsBinding historyDetailInclude;
    public final TextPanelBinding loanStatusInclude;
    public final LoanBillBinding loanBillInclude;
    public final ProLayoutBindingBase mainInclude;
    public final LinearLayout contentLayout;
    public final ProBaseListBinding messageInclude;
    public final ProTextBaseBinding myPageInclude;
    public final ImageView iconAvatar;
    public final View dividerView;
    public final SwipeRefreshLayout refreshLayout;
    public final ProActivityLayoutBinding repayInclude;
    public final EditProfileBindingBase phonePopupInclude;
    public final NestedScrollView scrollView;
    public final RelativeLayout rootLayout;

    /**
     * Held here so subclasses can pass it to included layouts and click rows.
     */
    public ProActivity.ProActivityHandler handler;

    /**
     * All arguments are assigned once; the subclass maps each to a fixed slot of the inflated
     * bindings array.
     */
    public HomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ProDetailBaseBinding applyInclude, ListBindingBase couponInclude, ProActivityBinding homeInclude, ImageView iconLoan, ImageView iconRepay, ImageView iconHistory, ImageView iconMenu, ImageView iconSettings, RecyclerListBinding historyInclude, LhsBinding historyDetailInclude, TextPanelBinding loanStatusInclude, LoanBillBinding loanBillInclude, ProLayoutBindingBase mainInclude, LinearLayout contentLayout, ProBaseListBinding messageInclude, ProTextBaseBinding myPageInclude, ImageView iconAvatar, View dividerView, SwipeRefreshLayout refreshLayout, ProActivityLayoutBinding repayInclude, EditProfileBindingBase phonePopupInclude, NestedScrollView scrollView, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyInclude = applyInclude;
        this.couponInclude = couponInclude;
        this.homeInclude = homeInclude;
        this.iconLoan = iconLoan;
        this.iconRepay = iconRepay;
        this.iconHistory = iconHistory;
        this.iconMenu = iconMenu;
        this.iconSettings = iconSettings;
        this.historyInclude = historyInclude;
        this.historyDetailInclude = historyDetailInclude;
        this.loanStatusInclude = loanStatusInclude;
        this.loanBillInclude = loanBillInclude;
        this.mainInclude = mainInclude;
        this.contentLayout = contentLayout;
        this.messageInclude = messageInclude;
        this.myPageInclude = myPageInclude;
        this.iconAvatar = iconAvatar;
        this.dividerView = dividerView;
        this.refreshLayout = refreshLayout;
        this.repayInclude = repayInclude;
        this.phonePopupInclude = phonePopupInclude;
        this.scrollView = scrollView;
        this.rootLayout = rootLayout;
    }

    /**
     * Subclasses use this to mark the handler dirty and rebind.
     */
    public abstract void setHandler(ProActivity.ProActivityHandler handler);

}
