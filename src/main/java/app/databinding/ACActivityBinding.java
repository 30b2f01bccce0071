/*
 * Declares the binding for an activity layout holding two included sub-layout bindings, a
 * swipe-refresh container, a nested scroll view and the root layout, each set once by the
 * constructor. Its one bindable variable is a click handler, set through the abstract setHandler
 * that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabetra.ja.loan.tz.act.ACActivity;

public abstract class ACActivityBinding extends ViewDataBinding {
  public final AcAboutBinding aboutInclude;

  public final AcBindingBase serviceInclude;

  public final SwipeRefreshLayout refreshLayout;

  public final NestedScrollView nsv;

  public final RelativeLayout rootLayout;

  public ACActivity.ClickHandler mHandler;

  public ACActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AcAboutBinding aboutInclude, AcBindingBase serviceInclude, SwipeRefreshLayout refreshLayout,
      NestedScrollView nsv, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutInclude = aboutInclude;
    this.serviceInclude = serviceInclude;
    this.refreshLayout = refreshLayout;
    this.nsv = nsv;
    this.rootLayout = rootLayout;
  }

  public abstract void setHandler(ACActivity.ClickHandler handler);
}
