/*
 * Abstract binding base for a layout whose views are created elsewhere and passed in through the
 * constructor, plus a ProActivityHandler variable that subclasses set through setHandler. The
 * constructor forwards localFieldCount to ViewDataBinding and stores each view in a public final
 * field. Parameter names do not match the fields they fill: mTitleSecond1 goes to mtitleSecond,
 * mTitleSecond2 to mtitleSecond1, mSecondTitle to mtitleSecond2 and the LinearLayout mTitleThird
 * to mtitleSecond3.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class ProActivityLayoutBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final android.widget.ImageView image;
    public final android.widget.LinearLayout mLayoutFirst;
    public final android.widget.LinearLayout mLayoutSecond;
    public final View mvDivider;
    public final com.quabetra.ja.loan.tz.view.ImageC mimage;
    public final com.quabetra.ja.loan.tz.view.ButtonC mtitleFirst;
    public final TextView mtitleFirst1;
    public final android.widget.TextView mtitleSecond;
    public final com.quabetra.ja.loan.tz.view.ButtonC mtitleSecond1;
    public final android.widget.TextView mtitleSecond2;
    public final android.widget.LinearLayout mtitleSecond3;
    public final android.widget.TextView mtitleThird;
    public final android.widget.TextView mtitleThird1;
    // variables
    public com.quabetra.ja.loan.tz.act.ProActivity.ProActivityHandler mHandler;

    public abstract void setHandler(com.quabetra.ja.loan.tz.act.ProActivity.ProActivityHandler Handler);

    public ProActivityLayoutBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.ImageView image
        , android.widget.LinearLayout mLayoutFirst
        , android.widget.LinearLayout mLayoutSecond
        , View mvDivider
        , com.quabetra.ja.loan.tz.view.ImageC mImage
        , com.quabetra.ja.loan.tz.view.ButtonC mFirstTitle
        , TextView textView2
        , android.widget.TextView mTitleSecond1
        , com.quabetra.ja.loan.tz.view.ButtonC mTitleSecond2
        , android.widget.TextView mSecondTitle
        , android.widget.LinearLayout mTitleThird
        , android.widget.TextView mTitleThird1
        , android.widget.TextView mTitleThird2) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.mLayoutFirst = mLayoutFirst;
        this.mLayoutSecond = mLayoutSecond;
        this.mvDivider = mvDivider;
        this.mimage = mImage;
        this.mtitleFirst = mFirstTitle;
        // Assignment is by argument position, not name: textView2 becomes mtitleFirst1 and
        // mTitleThird1 and mTitleThird2 become mtitleThird and mtitleThird1, so callers must pass
        // views in exact parameter order.
        this.mtitleFirst1 = textView2;
        this.mtitleSecond = mTitleSecond1;
        this.mtitleSecond1 = mTitleSecond2;
        this.mtitleSecond2 = mSecondTitle;
        this.mtitleSecond3 = mTitleThird;
        this.mtitleThird = mTitleThird1;
        this.mtitleThird1 = mTitleThird2;
    }
}
