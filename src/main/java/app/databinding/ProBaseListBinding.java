/*
 * Abstract base for a list screen binding. It keeps the RecyclerView and the title TextView handed
 * in at construction, plus a handler that subclasses set through setHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabetra.ja.loan.tz.act.ProActivity;

public abstract class ProBaseListBinding extends ViewDataBinding {
  public ProActivity.ProActivityHandler handler;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public ProBaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  public abstract void setHandler(ProActivity.ProActivityHandler handler);
}
