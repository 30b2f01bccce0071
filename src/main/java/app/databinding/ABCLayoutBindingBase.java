/*
 * Abstract data-binding base that holds direct references to five linear layouts and an icon
 * image, plus two bound variables: a click handler and an observable object field. A subclass
 * finds the views, passes them up through the constructor, and must implement the two setters that
 * store the variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.quabetra.ja.loan.tz.act.ABCActivity;
import com.quabetra.ja.loan.tz.obj.ABCObj;

public abstract class ABCLayoutBindingBase extends ViewDataBinding {
    // views
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final LinearLayout layoutThree;
    public final LinearLayout layoutFour;
    public final LinearLayout layoutFive;
    public final ImageView iconImage;
    // variables
    public ABCActivity.ClickActions handler;
    public androidx.databinding.ObservableField<ABCObj> items;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding. Each view argument is stored once
     * in a final field, so these references cannot be swapped after construction.
     */
    public ABCLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutOne
        , LinearLayout layoutTwo
        , LinearLayout layoutThree
        , LinearLayout layoutFour
        , LinearLayout layoutFive
        , ImageView iconImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.iconImage = iconImage;
    }
    public abstract void setHandler(ABCActivity.ClickActions handler);
    public abstract void setList(androidx.databinding.ObservableField<ABCObj> items);
}
