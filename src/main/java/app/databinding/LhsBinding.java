/*
 * Declares the binding for a layout with a back image, a title text and a recycler view, stored
 * once by the constructor, plus one bindable handler kept in mProState and set through the
 * abstract setHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabetra.ja.loan.tz.act.ProActivity;

public abstract class LhsBinding extends ViewDataBinding {
  public final ImageView lhsback;

  public final TextView lhstt2;

  public final RecyclerView recyclerViewlhs2;

  public ProActivity.ProActivityHandler mProState;

  public LhsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView lhsback, TextView lhstt2, RecyclerView recyclerViewlhs2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lhsback = lhsback;
    this.lhstt2 = lhstt2;
    this.recyclerViewlhs2 = recyclerViewlhs2;
  }

  public abstract void setHandler(ProActivity.ProActivityHandler proActivity);
}
