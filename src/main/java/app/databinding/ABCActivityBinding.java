/*
 * Declares the binding for an activity layout: each listed view from the inflated layout is stored
 * in a final field by the constructor. Two bindable variables, a click-action handler and an
 * observable field holding an ABCObj, are kept in mHandler and mList. A concrete subclass locates
 * the views, passes them up through the constructor and implements setHandler and setList, whose
 * implementations store the value and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabetra.ja.loan.tz.act.ABCActivity;
import com.quabetra.ja.loan.tz.obj.ABCObj;

public abstract class ABCActivityBinding extends ViewDataBinding {
  public final ImageView back;

  public final LinearLayout babCirguide;

  public final LinearLayout babPageguide;

  public final LinearLayout babPageguide1;

  public final LinearLayout babPageguide2;

  public final LinearLayout babPageguide3;

  public final LinearLayout babPageguide4;

  public final RelativeLayout ltp;

  public final NestedScrollView nsv;

  public final ImageView p1;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView title;

  public final RelativeLayout tp;

  public final LinearLayout vtp;

  /**
   * Written by setHandler in the subclass, which forwards it to every included layout on the next
   * binding pass.
   */
  public ABCActivity.ClickActions mHandler;

  public ObservableField<ABCObj> mList;

  /**
   * _localFieldCount sizes the base class's table of observed objects; the subclass passes 2: slot
   * 0 for the field in mList and slot 1 for the ABCObj it currently holds.
   */
  public ABCActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LinearLayout babCirguide, LinearLayout babPageguide, LinearLayout babPageguide1,
      LinearLayout babPageguide2, LinearLayout babPageguide3, LinearLayout babPageguide4,
      RelativeLayout ltp, NestedScrollView nsv, ImageView p1,
      SwipeRefreshLayout refreshLayout, TextView title, RelativeLayout tp, LinearLayout vtp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.babCirguide = babCirguide;
    this.babPageguide = babPageguide;
    this.babPageguide1 = babPageguide1;
    this.babPageguide2 = babPageguide2;
    this.babPageguide3 = babPageguide3;
    this.babPageguide4 = babPageguide4;
    this.ltp = ltp;
    this.nsv = nsv;
    this.p1 = p1;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.tp = tp;
    this.vtp = vtp;
  }

  public abstract void setHandler(ABCActivity.ClickActions handler);

  public abstract void setList(ObservableField<ABCObj> list);
}
