/*
 * Drives the personal-details step: first, middle and last name inputs, birthday and gender rows,
 * and a continue button. All of them are fed from the ABCObj inside an ObservableField plus a
 * ClickActions handler. Setters and observable callbacks OR bits into dirtyFlags and request a
 * rebind; executeBindings then takes and clears the bits, reads the item and reapplies only the
 * view groups whose mask matches. The three name inputs write back into the ABCObj through inverse
 * listeners attached on a full rebind. Here bit 0x1 is the ABCObj, 0x2 the ObservableField, 0x4
 * the handler and 0x8 a full rebind.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.act.ABCActivity;
import com.quabetra.ja.loan.tz.obj.ABCObj;
import com.quabetra.ja.loan.tz.view.CLinearLayout;

/**
 * The items and handler fields read and written here are not declared in this class, so they come
 * from AbcBindingBase.
 */
public class PersonalDetailsBinding extends AbcBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * With VIEWS_WITH_IDS null, all 12 slots of the bindings array hold views with bound
     * expressions; none are id-only.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CLinearLayout firstNameLayout;
    @NonNull
    public final TextView genderText;
    @NonNull
    public final TextView continueButton;
    @NonNull
    public final EditText firstNameInput;
    @NonNull
    public final CLinearLayout middleNameLayout;
    @NonNull
    public final EditText middleNameInput;
    @NonNull
    public final CLinearLayout lastNameLayout;
    @NonNull
    public final EditText lastNameInput;
    @NonNull
    public final CLinearLayout birthdayLayout;
    @NonNull
    public final TextView birthdayText;
    @NonNull
    public final CLinearLayout genderLayout;
    @Nullable
    public ThirdClickListener thirdClickListener;
    @Nullable
    public SecondClickListener secondClickListener;
    @Nullable
    public FirstClickListener firstClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener firstNameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies firstNameInput text into the ABCObj held by items on every text change. If
            // items or its value is null, the edit is dropped.
            String firstNameInputtext = TextViewBindingAdapter.getTextString(firstNameInput);
            ObservableField<ABCObj> items = PersonalDetailsBinding.this.items;
            boolean itemsItem = (items != null);
            if (itemsItem) {



                ABCObj item = items.get();
                boolean itemItem = (item != null);
                if (itemItem) {
                    item.setFirstName(firstNameInputtext);
                }
            }
        }
    };
    public InverseBindingListener middleNameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back path for the middle name. middleNameLayout never gets a background
            // switch in executeBindings, so this row never shows the error background.
            String middleNameInputtext = TextViewBindingAdapter.getTextString(middleNameInput);
            ObservableField<ABCObj> items = PersonalDetailsBinding.this.items;
            boolean itemsItem = (items != null);
            if (itemsItem) {



                ABCObj item = items.get();
                boolean itemItem = (item != null);
                if (itemItem) {
                    item.setMiddleName(middleNameInputtext);
                }
            }
        }
    };
    public InverseBindingListener lastNameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back path for the last name. Its value later feeds lastNameIsEmpty when
            // check is on.
            String lastNameInputtext = TextViewBindingAdapter.getTextString(lastNameInput);
            ObservableField<ABCObj> items = PersonalDetailsBinding.this.items;
            boolean itemsItem = (items != null);
            if (itemsItem) {



                ABCObj item = items.get();
                boolean itemItem = (item != null);
                if (itemItem) {
                    item.setLastName(lastNameInputtext);
                }
            }
        }
    };
    // pending change bits; -1 forces a full first binding
    public long dirtyFlags = -1L;

    public PersonalDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots, indices 0 to 11, each hold one bound view that the next constructor
        // assigns to a field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    public PersonalDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two registration slots used here: 0 for the ABCObj and 1 for the
        // ObservableField.
        super(bindingComponent, root, 2);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.firstNameLayout = ((CLinearLayout) bindings[1]);
        this.firstNameLayout.setTag(null);
        // Slot order does not follow field order: genderText is slot 10 and continueButton slot
        // 11, after the name, birthday and gender rows at slots 1 to 9.
        this.genderText = ((TextView) bindings[10]);
        this.genderText.setTag(null);
        this.continueButton = ((TextView) bindings[11]);
        this.continueButton.setTag(null);
        this.firstNameInput = ((EditText) bindings[2]);
        this.firstNameInput.setTag(null);
        this.middleNameLayout = ((CLinearLayout) bindings[3]);
        this.middleNameLayout.setTag(null);
        this.middleNameInput = ((EditText) bindings[4]);
        this.middleNameInput.setTag(null);
        this.lastNameLayout = ((CLinearLayout) bindings[5]);
        this.lastNameLayout.setTag(null);
        this.lastNameInput = ((EditText) bindings[6]);
        this.lastNameInput.setTag(null);
        this.birthdayLayout = ((CLinearLayout) bindings[7]);
        this.birthdayLayout.setTag(null);
        this.birthdayText = ((TextView) bindings[8]);
        this.birthdayText.setTag(null);
        this.genderLayout = ((CLinearLayout) bindings[9]);
        this.genderLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with just 0x8 and schedules the first pass, which is also the
        // one that attaches the three text watchers.
        this.invalidateAll();
    }
    /**
     * Each listener forwards to one handler method and is reused by rebinding its handler field.
     * bind returns null for a null handler, so a listener reaches a view only with a non-null
     * handler, and onClick does no null check.
     */
    public static class SecondClickListener implements View.OnClickListener {
        public ABCActivity.ClickActions handler;

        public SecondClickListener bind(ABCActivity.ClickActions value) {
            this.handler = value;
            return ((value == null) ? null : this);
        }


        @Override
        public void onClick(android.view.View view) {
            this.handler.onBirthdayClick(view);

        }
    }public static class ThirdClickListener implements View.OnClickListener {
        public ABCActivity.ClickActions handler;

        public ThirdClickListener bind(ABCActivity.ClickActions value) {
            this.handler = value;
            return ((value == null) ? null : this);
        }


        @Override
        public void onClick(android.view.View view) {
            // continueButton gets this listener, so a tap there calls showStepOne.
            this.handler.showStepOne(view);

        }
    }public static class FirstClickListener implements View.OnClickListener {
        public ABCActivity.ClickActions handler;

        public FirstClickListener bind(ABCActivity.ClickActions value) {
            this.handler = value;
            return ((value == null) ? null : this);
        }


        @Override
        public void onClick(android.view.View view) {
            this.handler.onGenderClick(view);

        }
    }


    /**
     * Any nonzero bit counts as pending. The lock matches the one every writer of dirtyFlags
     * takes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 drops pending bits, but 0x8 alone matches the 0xf, 0xb, 0xc and 0x8
            // masks, so every view group is reapplied.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object bindable, int fieldId) {
        // Slot 0 carries ABCObj notifications and slot 1 the ObservableField's, setting bits 0x1
        // and 0x2 in that order; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeObj((ABCObj) bindable, fieldId);
            case 1:
                return onChangeItem((ObservableField<ABCObj>) bindable, fieldId);
        }
        return false;
    }
    public final boolean onChangeObj(ABCObj Obj, int fieldId) {
        // Only fieldId 0 sets 0x1 and returns true to request a rebind. Any other property id
        // returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    public final boolean onChangeItem(ObservableField<ABCObj> Item, int fieldId) {
        // Same rule for the ObservableField, setting 0x2 so the next pass reads the ABCObj it now
        // holds.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable ABCActivity.ClickActions Handler) {
        // Sets only 0x4. For a handler change alone, 0x4 & 0xb is 0, so texts and backgrounds are
        // skipped, while the 0xf and 0xc masks rebind the birthday, gender and continue listeners.
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setList(@Nullable ObservableField<ABCObj> Item) {
        // Registers the new field on slot 1, then sets 0x2. Because 0x2 & 0xb is nonzero, the next
        // pass rereads every text and background from the item it holds.
        updateRegistration(1, Item);
        this.items = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the bits under the lock means changes that arrive during this pass
        // start another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<ABCObj> items = this.items;
        ABCActivity.ClickActions handler = this.handler;
        ABCObj item = null;
        boolean editable = false;
        String itemGenderText = null;
        String itemFirstName = null;
        String itemBosdyText = null;
        String itemMiddleName = null;
        String itemLastName = null;
        boolean check = false;

        SecondClickListener handlerOnBirthdayClickAndroidViewViewOnClickListener = null;
        ThirdClickListener handlerShowStepOneAndroidViewViewOnClickListener = null;
        FirstClickListener handlerOnGenderClickAndroidViewViewOnClickListener = null;
        boolean firstNameIsEmpty = false;
        boolean lastNameIsEmpty = false;
        boolean genderUnset = false;
        boolean birthdayTextIsEmpty = false;
        Drawable firstNameLayoutBackground = null;
        Drawable lastNameLayoutBackground = null;
        Drawable birthdayLayoutBackground = null;
        Drawable genderLayoutBackground = null;

        if ((dirtyFlags & 0xfL) != 0) {

                if (items != null) {
                    // read item.get()
                    item = items.get();
                }
            // Points slot 0 at the ABCObj now inside items, so its notifications reach
            // onChangeObj. A null item clears the slot.
            updateRegistration(0, item);


            // The six getters run only under mask 0xb. A handler-only pass leaves them null, which
            // is harmless because nothing that uses them is applied under that mask.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (item != null) {
                        // read item.genderText
                        itemGenderText = item.getGenderText();
                        // read item.check
                        check = item.isCheck();
                        // read item.firstName
                        itemFirstName = item.getFirstName();
                        // read item.bosdyText
                        itemBosdyText = item.getBosdyText();
                        // read item.middleName
                        itemMiddleName = item.getMiddleName();
                        // read item.lastName
                        itemLastName = item.getLastName();
                    }
                if ((dirtyFlags & 0xbL) != 0) {
                    // check true sets 0x200, 0x800, 0x2000 and 0x20000, which gate the gender,
                    // first-name, birthday and last-name tests below. check false sets the four
                    // other bits, so those tests are skipped and their flags stay false.
                    if(check) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                        }
                        else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                        }
                    }
            }

                    // editable is read for any of the 0xf bits because both the 0xb block and the
                    // click-listener block use it.
                    if (item != null) {
                        // read item.editable
                        editable = item.isEditable();
                    }
            if ((dirtyFlags & 0xfL) != 0) {

                    // With a null handler, the birthday and gender listener locals stay null and
                    // setOnClick clears those rows' listeners.
                    if (handler != null) {
                        if (secondClickListener == null) {
                            secondClickListener = new SecondClickListener();
                        }
                        handlerOnBirthdayClickAndroidViewViewOnClickListener = secondClickListener.bind(handler);
                        if (firstClickListener == null) {
                            firstClickListener = new FirstClickListener();
                        }
                        handlerOnGenderClickAndroidViewViewOnClickListener = firstClickListener.bind(handler);
                    }
            }
            // continueButton's listener only depends on handler and full rebind (mask 0xc).
            if ((dirtyFlags & 0xcL) != 0) {

                    if (handler != null) {
                        if (thirdClickListener == null) {
                            thirdClickListener = new ThirdClickListener();
                        }
                        handlerShowStepOneAndroidViewViewOnClickListener = thirdClickListener.bind(handler);
                    }
            }
        }
        // Null counts as empty: a null firstName gives a length of 0, so the flag is true, while
        // "A" gives 1 and false.
        if ((dirtyFlags & 0x800L) != 0) {
            // read item.firstName.length()
            firstNameIsEmpty = (itemFirstName != null ? itemFirstName.length() : 0) == 0;
        }
        // itemBosdyText feeds both the birthdayText text and this emptiness test; null is treated
        // as empty.
        if ((dirtyFlags & 0x2000L) != 0) {
            // read item.bosdyText.length()
            birthdayTextIsEmpty = (itemBosdyText != null ? itemBosdyText.length() : 0) == 0;
        }
        // Same null-as-empty length test for the last name.
        if ((dirtyFlags & 0x20000L) != 0) {
            // read item.lastName.length()
            lastNameIsEmpty = (itemLastName != null ? itemLastName.length() : 0) == 0;
        }
        // True only when getGender returns -1. A null item yields 0 here, so no error background
        // is shown.
        if ((dirtyFlags & 0x200L) != 0) {
            // read item.gender
            genderUnset = (item != null ? item.getGender() : 0) == -1;
        }


        if ((dirtyFlags & 0xbL) != 0) {

                // When check is off, all four flags are forced false, so no row shows the error
                // background however empty it is.
                if(!check) {
                    genderUnset = false;
                }
                if(!check) {
                    firstNameIsEmpty = false;
                }
                if(!check) {
                    birthdayTextIsEmpty = false;
                }
                if(!check) {
                    lastNameIsEmpty = false;
                }
            if ((dirtyFlags & 0xbL) != 0) {
                if(genderUnset) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            if ((dirtyFlags & 0xbL) != 0) {
                if(firstNameIsEmpty) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
            if ((dirtyFlags & 0xbL) != 0) {
                if(birthdayTextIsEmpty) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            if ((dirtyFlags & 0xbL) != 0) {
                if(lastNameIsEmpty) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
            // Each row gets b_l_r when its flag is true and b_l_l otherwise, loaded with that
            // row's own context. For example, check true, firstName null and lastName "Doe" give
            // b_l_r on firstNameLayout and b_l_l on lastNameLayout.
            genderLayoutBackground = genderUnset ? AppCompatResources.getDrawable(genderLayout.getContext(), R.drawable.b_l_r) : AppCompatResources.getDrawable(genderLayout.getContext(), R.drawable.b_l_l);
            firstNameLayoutBackground = firstNameIsEmpty ? AppCompatResources.getDrawable(firstNameLayout.getContext(), R.drawable.b_l_r) : AppCompatResources.getDrawable(firstNameLayout.getContext(), R.drawable.b_l_l);
            birthdayLayoutBackground = birthdayTextIsEmpty ? AppCompatResources.getDrawable(birthdayLayout.getContext(), R.drawable.b_l_r) : AppCompatResources.getDrawable(birthdayLayout.getContext(), R.drawable.b_l_l);
            lastNameLayoutBackground = lastNameIsEmpty ? AppCompatResources.getDrawable(lastNameLayout.getContext(), R.drawable.b_l_r) : AppCompatResources.getDrawable(lastNameLayout.getContext(), R.drawable.b_l_l);
        }
        // The three name inputs are enabled, and their layouts made clickable, only while editable
        // is true. birthdayLayout and genderLayout get their clickable state through setOnClick
        // further down instead.
        if ((dirtyFlags & 0xbL) != 0) {
            ViewBindingAdapter.setBackground(this.firstNameLayout, firstNameLayoutBackground);
            this.firstNameLayout.setClickable(((boolean) editable));
            TextViewBindingAdapter.setText(this.genderText, itemGenderText);
            TextViewBindingAdapter.setText(this.firstNameInput, itemFirstName);
            this.firstNameInput.setEnabled(((boolean) editable));
            this.middleNameLayout.setClickable(((boolean) editable));
            TextViewBindingAdapter.setText(this.middleNameInput, itemMiddleName);
            this.middleNameInput.setEnabled(((boolean) editable));
            ViewBindingAdapter.setBackground(this.lastNameLayout, lastNameLayoutBackground);
            this.lastNameLayout.setClickable(((boolean) editable));
            TextViewBindingAdapter.setText(this.lastNameInput, itemLastName);
            this.lastNameInput.setEnabled(((boolean) editable));
            ViewBindingAdapter.setBackground(this.birthdayLayout, birthdayLayoutBackground);
            TextViewBindingAdapter.setText(this.birthdayText, itemBosdyText);
            ViewBindingAdapter.setBackground(this.genderLayout, genderLayoutBackground);
        }
        // A null handler leaves this local null, which clears the continue button's listener.
        if ((dirtyFlags & 0xcL) != 0) {
            this.continueButton.setOnClickListener(handlerShowStepOneAndroidViewViewOnClickListener);
        }
        // Only invalidateAll sets 0x8, so the three watchers are attached on the first pass and
        // after any later invalidateAll, not on each item change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, this.firstNameCallback);
            TextViewBindingAdapter.setTextWatcher(this.middleNameInput, null, null, null, this.middleNameCallback);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, this.lastNameCallback);
        }
        // Mask 0xf includes the handler bit, so a new handler rebinds these two rows even when the
        // item is unchanged.
        if ((dirtyFlags & 0xfL) != 0) {
            // The editable flag is passed with the listener so birthdayLayout and genderLayout
            // only react when the item allows editing.
            ViewBindingAdapter.setOnClick(this.birthdayLayout, handlerOnBirthdayClickAndroidViewViewOnClickListener, (boolean) editable);
            ViewBindingAdapter.setOnClick(this.genderLayout, handlerOnGenderClickAndroidViewViewOnClickListener, (boolean) editable);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes the two layout variables by their BR ids. Returning false for any other id tells
        // the caller this layout has no such variable.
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
