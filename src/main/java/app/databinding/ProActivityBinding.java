/*
 * Declares the binding for a screen layout with many text, image and layout views, several of them
 * the custom ButtonC, ImageC and ViewC types, each stored once by the constructor. One bindable
 * variable, the handler in mProState, is set through the abstract setHandler; the subclass turns
 * it into click listeners on three of these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabetra.ja.loan.tz.act.ProActivity;
import com.quabetra.ja.loan.tz.view.ButtonC;
import com.quabetra.ja.loan.tz.view.ImageC;
import com.quabetra.ja.loan.tz.view.ViewC;

public abstract class ProActivityBinding extends ViewDataBinding {
  /**
   * Receives a listener that calls the handler's openRepayGuide while a handler is set.
   */
  public final TextView actionText;

  public final View apLine;

  public final TextView apTtp;

  /**
   * Receives a listener that calls the handler's onPayClick.
   */
  public final ButtonC babCirguide2;

  public final TextView days;

  public final LinearLayout emptyPro;

  public final LinearLayout hm2;

  /**
   * Receives a listener that calls the handler's onBackClick.
   */
  public final ImageView hmImage;

  public final TextView hmTitle;

  public final ImageC ima1;

  public final ImageC ima2;

  public final LinearLayout lH;

  public final LinearLayout lhms;

  public final RecyclerView rlvPro;

  public final TextView tApp;

  public final TextView tTm;

  public final TextView tas;

  public final TextView tas2;

  public final TextView tt0;

  public final ButtonC tt11;

  public final TextView tt12;

  public final TextView tt13;

  public final TextView tt13_2;

  public final TextView tt14;

  public final TextView tt14_2;

  public final TextView tt15;

  public final TextView tt2;

  public final TextView tt2_2;

  public final ButtonC tt21;

  public final TextView tt22;

  public final TextView tt23;

  public final TextView tt23_2;

  public final TextView tt24;

  public final TextView tt24_2;

  public final TextView tt25;

  public final TextView tt3;

  public final TextView tt3_2;

  public final TextView tt4;

  public final TextView tt4_2;

  public final TextView ttfx;

  public final ViewC vcHmbg;

  public final View vet;

  /**
   * Handler bound into the layout; it stays null until setHandler is called, and while it is
   * null no click listeners are attached.
   */
  public ProActivity.ProActivityHandler mProState;

  /**
   * Parameters arrive in this fixed order from the subclass, which reads each from its slot array;
   * adding or removing a view means changing this signature, the assignments and the subclass call
   * together.
   */
  public ProActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, View apLine, TextView apTtp, ButtonC babCirguide2, TextView days,
      LinearLayout emptyPro, LinearLayout hm2, ImageView hmImage, TextView hmTitle, ImageC ima1,
      ImageC ima2, LinearLayout lH, LinearLayout lhms, RecyclerView rlvPro, TextView tApp,
      TextView tTm, TextView tas, TextView tas2, TextView tt0, ButtonC tt11, TextView tt12,
      TextView tt13, TextView tt13_2, TextView tt14, TextView tt14_2, TextView tt15, TextView tt2,
      ButtonC tt21, TextView tt2_2, TextView tt22, TextView tt23, TextView tt23_2, TextView tt24,
      TextView tt24_2, TextView tt25, TextView tt3, TextView tt3_2, TextView tt4, TextView tt4_2,
      TextView ttfx, ViewC vcHmbg, View vet) {
    // The subclass passes 0 here because no object is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.apLine = apLine;
    this.apTtp = apTtp;
    this.babCirguide2 = babCirguide2;
    this.days = days;
    this.emptyPro = emptyPro;
    this.hm2 = hm2;
    this.hmImage = hmImage;
    this.hmTitle = hmTitle;
    this.ima1 = ima1;
    this.ima2 = ima2;
    this.lH = lH;
    this.lhms = lhms;
    this.rlvPro = rlvPro;
    this.tApp = tApp;
    this.tTm = tTm;
    this.tas = tas;
    this.tas2 = tas2;
    this.tt0 = tt0;
    this.tt11 = tt11;
    this.tt12 = tt12;
    this.tt13 = tt13;
    this.tt13_2 = tt13_2;
    this.tt14 = tt14;
    this.tt14_2 = tt14_2;
    this.tt15 = tt15;
    this.tt2 = tt2;
    this.tt21 = tt21;
    this.tt2_2 = tt2_2;
    this.tt22 = tt22;
    this.tt23 = tt23;
    this.tt23_2 = tt23_2;
    this.tt24 = tt24;
    this.tt24_2 = tt24_2;
    this.tt25 = tt25;
    this.tt3 = tt3;
    this.tt3_2 = tt3_2;
    this.tt4 = tt4;
    this.tt4_2 = tt4_2;
    this.ttfx = ttfx;
    this.vcHmbg = vcHmbg;
    this.vet = vet;
  }

  /**
   * The subclass stores the handler, marks it dirty and requests a rebind, so listeners change on
   * the next binding pass rather than at once.
   */
  public abstract void setHandler(ProActivity.ProActivityHandler proActivity);
}
