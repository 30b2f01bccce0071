package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabetra.ja.loan.tz.act.ACActivity;

/**
 * Base binding for the ACActivity layout. Two of its fields are nested bindings for included
 * layouts rather than plain views.
 */
public abstract class ACActivityBinding extends ViewDataBinding {
  public final AcAboutBinding includedTop;

  public final AcBindingBase includedToolbar;

  public final SwipeRefreshLayout nested;

  public final NestedScrollView nsv;

  public final RelativeLayout tp;

  /**
   * Click handler variable. The subclass is expected to forward it into the included bindings.
   */
  public ACActivity.ClickHandler mHandler;

  public ACActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AcAboutBinding includedTop, AcBindingBase includedToolbar, SwipeRefreshLayout nested,
      NestedScrollView nsv, RelativeLayout tp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedTop = includedTop;
    this.includedToolbar = includedToolbar;
    this.nested = nested;
    this.nsv = nsv;
    this.tp = tp;
  }

  public abstract void setHandler(ACActivity.ClickHandler handler);
}
