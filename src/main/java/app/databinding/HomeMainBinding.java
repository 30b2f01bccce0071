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
    public final ProDetailBaseBinding headerInclude;
    public final ListBindingBase cardInclude;
    public final ProActivityBinding balanceInclude;
    public final ImageView iconLoan;
    public final ImageView iconRepay;
    public final ImageView iconHistory;
    public final ImageView iconMenu;
    public final ImageView iconSettings;
    public final RecyclerListBinding listInclude;
    public final LhsBinding noteInclude;
    public final TextPanelBinding titleInclude;
    public final LoanBillBinding loanBillInclude;
    public final ProLayoutBindingBase avatarInclude;
    public final LinearLayout contentLayout;
    public final ProBaseListBinding sectionInclude;
    public final ProTextBaseBinding myPageInclude;
    public final ImageView iconAvatar;
    public final View dividerView;
    public final SwipeRefreshLayout refreshLayout;
    public final ProActivityLayoutBinding swipeInclude;
    public final EditProfileBindingBase menuInclude;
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
    public HomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ProDetailBaseBinding headerInclude, ListBindingBase cardInclude, ProActivityBinding balanceInclude, ImageView iconLoan, ImageView iconRepay, ImageView iconHistory, ImageView iconMenu, ImageView iconSettings, RecyclerListBinding listInclude, LhsBinding noteInclude, TextPanelBinding titleInclude, LoanBillBinding loanBillInclude, ProLayoutBindingBase avatarInclude, LinearLayout contentLayout, ProBaseListBinding sectionInclude, ProTextBaseBinding myPageInclude, ImageView iconAvatar, View dividerView, SwipeRefreshLayout refreshLayout, ProActivityLayoutBinding swipeInclude, EditProfileBindingBase menuInclude, NestedScrollView scrollView, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerInclude = headerInclude;
        this.cardInclude = cardInclude;
        this.balanceInclude = balanceInclude;
        this.iconLoan = iconLoan;
        this.iconRepay = iconRepay;
        this.iconHistory = iconHistory;
        this.iconMenu = iconMenu;
        this.iconSettings = iconSettings;
        this.listInclude = listInclude;
        this.noteInclude = noteInclude;
        this.titleInclude = titleInclude;
        this.loanBillInclude = loanBillInclude;
        this.avatarInclude = avatarInclude;
        this.contentLayout = contentLayout;
        this.sectionInclude = sectionInclude;
        this.myPageInclude = myPageInclude;
        this.iconAvatar = iconAvatar;
        this.dividerView = dividerView;
        this.refreshLayout = refreshLayout;
        this.swipeInclude = swipeInclude;
        this.menuInclude = menuInclude;
        this.scrollView = scrollView;
        this.rootLayout = rootLayout;
    }

    /**
     * Subclasses use this to mark the handler dirty and rebind.
     */
    public abstract void setHandler(ProActivity.ProActivityHandler handler);

}
