/*
 * Binds a detail screen of thirty-two text views and three click targets to one record held in an
 * ObservableField, plus a click-action handler. The setters store their input, set a bit in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits. It reads
 * every getter of the record only when a data bit or the full-refresh bit is set, and it
 * reattaches the click listeners only when the handler bit or the full-refresh bit is set. Both
 * the field and the record it holds are observed, so a change to either comes back through
 * onFieldChange as a dirty bit and another rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.act.ABCActivity;
import com.quabetra.ja.loan.tz.obj.ABCObj;

public class AbcDetailBinding extends ABCLayoutBindingBase {


    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids that carry no binding tag to slots in the bindings array. Tagged views fill
     * slots 0 to 33, so these six take slots 34 to 39, which is why mapBindings is asked for 40
     * slots. For example, R.id.back lands in slot 34 and reaches the base constructor as the
     * ImageView argument.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back,34);
        sViewsWithIds.put(R.id.abcc1,35);
        sViewsWithIds.put(R.id.abcc2,36);
        sViewsWithIds.put(R.id.abcc3,37);
        sViewsWithIds.put(R.id.abcc4,38);
        sViewsWithIds.put(R.id.abcc5,39);
    }

    /**
     * Root layout; it and mboundView1 both receive the first click listener whenever a handler is
     * bound.
     */
    public final RelativeLayout mboundView0;
    public final LinearLayout mboundView1;
    public final TextView mboundView10;
    public final TextView mboundView11;
    public final TextView mboundView12;
    public final TextView mboundView13;
    public final TextView mboundView14;
    public final TextView mboundView15;
    public final TextView mboundView16;
    public final TextView mboundView17;
    public final TextView mboundView18;
    public final TextView mboundView19;
    /**
     * Each numeric suffix is the view's slot in the bindings array, not its place on screen;
     * executeBindings shows which getter fills which view.
     */
    public final TextView mboundView2;
    public final TextView mboundView20;
    public final TextView mboundView21;
    public final TextView mboundView22;
    public final TextView mboundView23;
    public final TextView mboundView24;
    public final TextView mboundView25;
    public final TextView mboundView26;
    public final TextView mboundView27;
    public final TextView mboundView28;
    public final TextView mboundView29;
    public final TextView mboundView3;
    public final TextView mboundView30;
    public final TextView mboundView31;
    public final TextView mboundView32;
    public final TextView mboundView33;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final TextView mboundView8;
    public final TextView mboundView9;

    /**
     * Pending work as bits, per the flag mapping further down. It starts at -1 (all bits set), and
     * the constructor's invalidateAll then narrows it to the full-refresh bit 0x8.
     */
    public long mDirtyFlags = -1;

    /**
     * Listener instances are cached across rebinds and rebound to the current handler instead of
     * being recreated.
     */
    public AbcSecondClickListener abcSecondClickListener;
    public AbcFirstClickListener abcFirstClickListener;

    /**
     * Inflation path: mapBindings walks root and fills a 40-slot array from the tags and
     * sViewsWithIds, then the other constructor casts each slot.
     */
    public AbcDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    public AbcDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is the ObservableField from setList
        // and slot 1 is the record read from it. Slots 34 to 39 go to the base class as the five
        // LinearLayouts and the ImageView.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[35]
                , (LinearLayout) bindings[36]
                , (LinearLayout) bindings[37]
                , (LinearLayout) bindings[38]
                , (LinearLayout) bindings[39]
                , (ImageView) bindings[34]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view;
        // every tagged view below is treated the same way.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to root, then marks everything dirty so the first pass binds all
        // texts and listeners.
        setRootTag( root );
        invalidateAll();
    }

    /**
     * Stores the handler and raises bit 0x4, so only the listener part of executeBindings reruns.
     * The bit is set under the same lock executeBindings uses to read and clear the flags, so a
     * change made during a pass is kept for the next one.
     */
    @Override
    public  void setHandler(ABCActivity.ClickActions Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Registering the field as local field 0 makes its later changes arrive in onFieldChange with
     * localFieldId 0. Bit 0x1 then makes the next pass read the record again.
     */
    @Override
    public  void setList(ObservableField<ABCObj> Items) {
        updateRegistration(0, Items);
        this.items = Items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, between a setter or change notification
     * and the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all bits with 0x8. Both masks in executeBindings (0xb and 0xc) include 0x8, so
     * every text and listener is rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Routes a change by its registration slot: 0 is the ObservableField from setList and 1 is the
     * record registered inside executeBindings. The return value tells the caller whether a rebind
     * is needed; any other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservedObj((ObservableField)object, fieldId);
            case 1 :
                return onChangeObj((ABCObj)object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is acted on, and it sets bit 0x1. Any other id returns false and causes no
     * rebind.
     */
    public final boolean onChangeObservedObj(ObservableField<ABCObj> ObservedObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the record itself, but it sets bit 0x2. Both 0x1 and 0x2 fall inside the text
     * mask 0xb.
     */
    public final boolean onChangeObj(ABCObj Obj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three steps: snapshot and clear the flags, read what the bits call for, then write
     * the views.
     */
    @Override
    public void executeBindings() {
        // Copying and then zeroing the flags under the lock means notifications that arrive during
        // this pass set fresh bits for another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<ABCObj> Items = items;
        // All locals start as null, so if the field or the record is null every text view is set
        // to null.
        java.lang.String itemsObjEmploymentAddress = null;
        ABCObj objCt = null;
        java.lang.String itemsObjSalaryText = null;
        java.lang.String itemsObjSalaryDay = null;
        java.lang.String itemsObjReferee1RelationshipText = null;
        java.lang.String itemsObjResidentialAddress = null;
        java.lang.String itemsObjMaritalStatusText = null;
        java.lang.String itemsObjReferee4RelationshipText = null;
        java.lang.String itemsObjFirstName = null;
        java.lang.String itemsObjReferee4LegalName = null;
        java.lang.String itemsObjCardTypeText = null;
        java.lang.String itemsObjReferee2Mobile = null;
        java.lang.String itemsObjOccupationText = null;
        java.lang.String itemsObjReferee1Mobile = null;
        java.lang.String itemsObjReferee3RelationshipText = null;
        java.lang.String itemsObjHaoulText = null;
        java.lang.String itemsObjGenderText = null;
        java.lang.String itemsObjReferee3LegalName = null;
        java.lang.String itemsObjEduLevelText = null;
        java.lang.String itemsObjBosdyText = null;
        java.lang.String itemsObjReferee2LegalName = null;
        java.lang.String itemsObjEmploymentDetailsText = null;
        java.lang.String itemsObjReferee2RelationshipText = null;
        java.lang.String itemsObjMiddleName = null;
        java.lang.String itemsObjLastName = null;
        java.lang.String itemsObjReText = null;
        java.lang.String itemsObjReferee3Mobile = null;
        java.lang.String itemsObjNationalId = null;
        java.lang.String itemsObjReferee4Mobile = null;
        java.lang.String itemsObjEmText = null;
        java.lang.String itemsObjEmailAddress = null;
        java.lang.String itemsObjReferee1LegalName = null;
        ABCActivity.ClickActions Handler = handler;
        // 0xb is items (0x1), items.Obj (0x2) and full refresh (0x8). For example, after
        // setHandler alone the flags are 0x4, and 0x4 & 0xb is 0, so no getter is called and no
        // text changes.
        if((dirtyFlags & 0xbL) != 0) {



                if (Items != null) {
                    objCt = Items.get();
                }
                // The current record is registered as local field 1 even when it is null, so the
                // observer follows whichever record the field now holds.
                updateRegistration(1, objCt);


                if (objCt != null) {
                    itemsObjEmploymentAddress = objCt.getEmploymentAddress();
                    itemsObjSalaryText = objCt.getSalaryText();
                    itemsObjSalaryDay = objCt.getSalaryDay();
                    itemsObjReferee1RelationshipText = objCt.getReferee1RelationshipText();
                    itemsObjResidentialAddress = objCt.getResidentialAddress();
                    itemsObjMaritalStatusText = objCt.getMaritalStatusText();
                    itemsObjReferee4RelationshipText = objCt.getReferee4RelationshipText();
                    itemsObjFirstName = objCt.getFirstName();
                    itemsObjReferee4LegalName = objCt.getReferee4LegalName();
                    itemsObjCardTypeText = objCt.getCardTypeText();
                    itemsObjReferee2Mobile = objCt.getReferee2Mobile();
                    itemsObjOccupationText = objCt.getOccupationText();
                    itemsObjReferee1Mobile = objCt.getReferee1Mobile();
                    itemsObjReferee3RelationshipText = objCt.getReferee3RelationshipText();
                    itemsObjHaoulText = objCt.getHaoulText();
                    itemsObjGenderText = objCt.getGenderText();
                    itemsObjReferee3LegalName = objCt.getReferee3LegalName();
                    itemsObjEduLevelText = objCt.getEduLevelText();
                    itemsObjBosdyText = objCt.getBosdyText();
                    itemsObjReferee2LegalName = objCt.getReferee2LegalName();
                    itemsObjEmploymentDetailsText = objCt.getEmploymentDetailsText();
                    itemsObjReferee2RelationshipText = objCt.getReferee2RelationshipText();
                    itemsObjMiddleName = objCt.getMiddleName();
                    itemsObjLastName = objCt.getLastName();
                    itemsObjReText = objCt.getReText();
                    itemsObjReferee3Mobile = objCt.getReferee3Mobile();
                    itemsObjNationalId = objCt.getNationalId();
                    itemsObjReferee4Mobile = objCt.getReferee4Mobile();
                    itemsObjEmText = objCt.getEmText();
                    itemsObjEmailAddress = objCt.getEmailAddress();
                    itemsObjReferee1LegalName = objCt.getReferee1LegalName();
                }
        }
        // These stay null when the handler is null, so the setOnClickListener calls below then
        // remove any earlier listener.
        AbcSecondClickListener handlerObjsAbcSecondClickListener = null;
        AbcFirstClickListener handlerObjsAbcFirstClickListener = null;
        // 0xc is handler (0x4) plus full refresh (0x8).
        if((dirtyFlags & 0xcL) != 0) {



                if (Handler != null) {

                    if (abcSecondClickListener == null) {
                        abcSecondClickListener = new AbcSecondClickListener();
                    }
                    handlerObjsAbcSecondClickListener = abcSecondClickListener.bind( Handler);

                    if (abcFirstClickListener == null) {
                        abcFirstClickListener = new AbcFirstClickListener();
                    }
                    handlerObjsAbcFirstClickListener = abcFirstClickListener.bind( Handler);
                }
        }
        // mboundView0 and mboundView1 share the first listener, and mboundView33 gets the second.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView0.setOnClickListener(handlerObjsAbcFirstClickListener);
            this.mboundView1.setOnClickListener(handlerObjsAbcFirstClickListener);
            this.mboundView33.setOnClickListener(handlerObjsAbcSecondClickListener);
        }
        // Uses the same mask as the read step, so texts are written only when their values were
        // read in this pass. The view numbers do not follow the getter order: mboundView2 shows
        // the email address and mboundView13 the occupation text.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, itemsObjEmploymentAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, itemsObjSalaryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, itemsObjSalaryDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, itemsObjOccupationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, itemsObjReferee1RelationshipText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, itemsObjReferee1Mobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, itemsObjReferee1LegalName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, itemsObjReferee2RelationshipText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, itemsObjReferee2Mobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, itemsObjReferee2LegalName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemsObjEmailAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, itemsObjReferee3RelationshipText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, itemsObjReferee3Mobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, itemsObjReferee3LegalName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, itemsObjReferee4RelationshipText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, itemsObjReferee4Mobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, itemsObjReferee4LegalName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, itemsObjFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, itemsObjMiddleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, itemsObjLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, itemsObjBosdyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemsObjReText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView30, itemsObjGenderText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView31, itemsObjCardTypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, itemsObjNationalId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemsObjResidentialAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemsObjMaritalStatusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemsObjEduLevelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemsObjHaoulText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemsObjEmploymentDetailsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemsObjEmText);
        }
    }
    // Listener Stub Implementations
    public static class AbcSecondClickListener implements android.view.View.OnClickListener{
        public ABCActivity.ClickActions value;
        /**
         * Keeps the handler for onClick. Returning null for a null handler lets the caller pass
         * the result straight to setOnClickListener and clear the listener.
         */
        public AbcSecondClickListener bind(ABCActivity.ClickActions value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * Forwards the click, with the clicked view, to onNextStep of the handler from the latest
         * bind.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNextStep(arg0);
        }
    }
    /**
     * Same shape as the listener above, but the click goes to hideBottomPanel.
     */
    public static class AbcFirstClickListener implements android.view.View.OnClickListener{
        public ABCActivity.ClickActions value;
        public AbcFirstClickListener bind(ABCActivity.ClickActions value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.hideBottomPanel(arg0);
        }
    }
// dirty flag
    /* flag mapping
        flag 0 (0x1L): items
        flag 1 (0x2L): items.Obj
        flag 2 (0x4L): handler
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Known variable ids go to their setter and return true; any other id returns false,
        // telling the caller this layout has no such variable. A value of the wrong type fails at
        // the cast.
        if (com.quabetra.ja.loan.tz.BR.handler == variableId) {
            setHandler((ABCActivity.ClickActions) variable);
            return true;
        }
        if (com.quabetra.ja.loan.tz.BR.list == variableId) {
            setList((ObservableField<ABCObj>) variable);
            return true;
        }
        return false;
    }
}
