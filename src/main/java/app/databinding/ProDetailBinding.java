/*
 * Binds the click targets of a detail screen to a handler with four actions: dismiss, logout,
 * apply and privacy. setHandler stores the handler, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then creates or reuses one listener per action, binds each to the handler, and
 * attaches them to the root, the image view and the first three text views. No data is observed,
 * so the handler and a full refresh are the only triggers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.act.ProActivity;

public class ProDetailBinding extends ProDetailBaseBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ten untagged views found by id take slots 5 to 14, after the tagged slots 0 to 4, hence 15 in
   * mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ttt15_2, 5);
    sViewsWithIds.put(R.id.ttt15, 6);
    sViewsWithIds.put(R.id.ttt11, 7);
    sViewsWithIds.put(R.id.lap1, 8);
    sViewsWithIds.put(R.id.lap2, 9);
    sViewsWithIds.put(R.id.ttt25_2, 10);
    sViewsWithIds.put(R.id.ttt25, 11);
    sViewsWithIds.put(R.id.ttt21, 12);
    sViewsWithIds.put(R.id.tlo3, 13);
    sViewsWithIds.put(R.id.l_tc2, 14);
  }

  // views
  public final LinearLayout mboundView0;
  public final ImageView mboundView1;
  // listeners
  public ProFourthClickListener privacyClickListener;
  /**
   * One cached listener per handler action, reused on every rebind.
   */
  public ProFirstClickListener dismissClickListener;
  public ProSecondClickListener logoutClickListener;
  public ProThirdClickListener applyClickListener;

  public ProDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  public ProDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields. firstLayout comes from slot 14 (l_tc2), and the second and third
    // layouts from slots 8 and 9. The first three texts are the tagged slots 2 to 4, and the
    // remaining seven texts come from slots 13, 7, 6, 5, 12, 11 and 10 in that order.
    super(bindingComponent, root, 0, (LinearLayout) bindings[14], (LinearLayout) bindings[8],
        (LinearLayout) bindings[9], (TextView) bindings[2], (TextView) bindings[3],
        (TextView) bindings[4], (TextView) bindings[13], (TextView) bindings[7],
        (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[12],
        (TextView) bindings[11], (TextView) bindings[10]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    // These three text views carry binding tags because they receive click listeners.
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    this.thirdText.setTag(null);
    setRootTag(root);
    // The field initializer of mDirtyFlags runs before this body even though it is declared later
    // in the class, so this call overwrites its all-ones start value with 0x2.
    invalidateAll();
  }

  /**
   * 0x2 is the full-refresh bit, covered by the 0x3 mask in executeBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Stores the handler, then sets bit 0x1 under the lock that executeBindings also uses, and
   * schedules a rebind.
   */
  @Override
  public void setHandler(ProActivity.ProActivityHandler handler) {
    this.handler = handler;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(1);
      super.requestRebind();
  }

  /**
   * Nothing is registered for observation, so no field change ever needs a rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProActivity.ProActivityHandler handler = this.handler;
    ProFirstClickListener handlerFirstClickListener = null;
    ProSecondClickListener handlerSecondClickListener = null;
    ProThirdClickListener handlerThirdClickListener = null;
    ProFourthClickListener handlerFourthClickListener = null;

    // 0x3 covers handler (0x1) and full refresh (0x2). If no handler is set before the first pass,
    // all five views get a null listener.
    if((dirtyFlags & 0x3L) != 0) {

        if (handler != null) {
            if (privacyClickListener == null) {
                privacyClickListener = new ProFourthClickListener();
            }
            handlerFourthClickListener = privacyClickListener.bind(handler);
            if (dismissClickListener == null) {
                dismissClickListener = new ProFirstClickListener();
            }
            handlerFirstClickListener = dismissClickListener.bind(handler);
            if (logoutClickListener == null) {
                logoutClickListener = new ProSecondClickListener();
            }
            handlerSecondClickListener = logoutClickListener.bind(handler);
            if (applyClickListener == null) {
                applyClickListener = new ProThirdClickListener();
            }
            handlerThirdClickListener = applyClickListener.bind(handler);
        }
    }
    if((dirtyFlags & 0x3L) != 0) {
        // The root and the image both dismiss; firstText opens privacy, secondText applies and
        // thirdText logs out.
        this.mboundView0.setOnClickListener(handlerFirstClickListener);
        this.mboundView1.setOnClickListener(handlerFirstClickListener);
        this.firstText.setOnClickListener(handlerFourthClickListener);
        this.secondText.setOnClickListener(handlerThirdClickListener);
        this.thirdText.setOnClickListener(handlerSecondClickListener);
    }
  }
  // Listener Stub Implementations
  public static class ProThirdClickListener implements android.view.View.OnClickListener {
    public ProActivity.ProActivityHandler value;

    /**
     * Returns null for a null handler, so the view's listener is cleared; otherwise returns
     * itself.
     */
    public ProThirdClickListener bind(ProActivity.ProActivityHandler value) {
      this.value = value;
      return value == null ? null : this;
    }

    /**
     * Every click stub calls one handler method with the clicked view, using the handler from its
     * last bind.
     */
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onApplyClick(arg0);
    }
  }

  public static class ProSecondClickListener implements android.view.View.OnClickListener {
    public ProActivity.ProActivityHandler value;

    public ProSecondClickListener bind(ProActivity.ProActivityHandler value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.value.onLogoutClick(arg0);
    }
  }

  public static class ProFirstClickListener implements android.view.View.OnClickListener {
    public ProActivity.ProActivityHandler value;

    public ProFirstClickListener bind(ProActivity.ProActivityHandler value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.value.onDismissApplyPopup(arg0);
    }
  }

  public static class ProFourthClickListener implements android.view.View.OnClickListener {
    public ProActivity.ProActivityHandler value;

    public ProFourthClickListener bind(ProActivity.ProActivityHandler value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.value.openPrivacy(arg0);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): handler
      flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A known id goes to setHandler and returns true; other ids return false.
        if (com.quabetra.ja.loan.tz.BR.handler == variableId) {
            setHandler((ProActivity.ProActivityHandler) variable);
            return true;
        }
        return false;
    }
}
