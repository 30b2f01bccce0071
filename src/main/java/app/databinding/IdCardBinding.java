/*
 * Keeps the ID-card views in step with an ObservableField of ABCObj and an
 * ABCActivity.ClickActions handler by way of a set of dirty bits. setList, setHandler and
 * onFieldChange OR bits into dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and reapplies only the view groups whose mask they match. Text typed into
 * nationalIdInput goes the other way, straight into the current ABCObj through the inverse
 * listener. Bit 0x1 tracks the field, 0x2 its contained object, 0x4 the handler and 0x8 a full
 * rebind.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Binds the ID-card step: card type and national id text, error backgrounds, photo and continue
 * clicks, with the national id flowing back through nationalIdCallback.
 */
public class IdCardBinding extends BaseLoanBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // These views have ids but no expressions. They take slots 8 to 12 of the array that
        // mapBindings fills, and the constructor hands those slots to BaseLoanBinding.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.images, 8);
        VIEWS_WITH_IDS.put(R.id.i1, 9);
        VIEWS_WITH_IDS.put(R.id.tag1, 10);
        VIEWS_WITH_IDS.put(R.id.i2, 11);
        VIEWS_WITH_IDS.put(R.id.tag2, 12);
    }

    @NonNull
    public final LinearLayout rootLayout2;
    @NonNull
    public final CLinearLayout cardTypeLayout;
    @NonNull
    public final TextView cardTypeText;
    @NonNull
    public final CLinearLayout nationalIdLayout;
    @NonNull
    public final EditText nationalIdInput;
    @NonNull
    public final RelativeLayout frontPhotoLayout;
    @NonNull
    public final RelativeLayout backPhotoLayout;
    @NonNull
    public final TextView continueButton;
    @Nullable
    public ThirdClickListener thirdClickListener;
    @Nullable
    public FourthClickListener fourthClickListener;
    @Nullable
    public FirstClickListener firstClickListener;
    @Nullable
    public SecondClickListener secondClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener nationalIdCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change once setTextWatcher has attached it. It copies the
            // EditText text into the ABCObj that item currently holds; if item or its value is
            // null, the typed text is dropped.
            String nationalIdInputtext = TextViewBindingAdapter.getTextString(nationalIdInput);
            ObservableField<ABCObj> item = IdCardBinding.this.item;
            boolean itemItem = (item != null);
            if (itemItem) {



                ABCObj currentItem = item.get();
                boolean currentItemItem = (currentItem != null);
                if (currentItemItem) {
                    currentItem.setNationalId(nationalIdInputtext);
                }
            }
        }
    };
    // pending change bits; -1 forces a full first binding
    public long dirtyFlags = -1L;

    public IdCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots are indices 0 to 7 for the views with bound expressions and 8 to 12 for the
        // id-only views listed in VIEWS_WITH_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS));
    }

    public IdCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves slot 0 for the ObservableField and slot 1 for its ABCObj. Slots 8 to 12
        // become the base views, so the base rootLayout is the slot-8 view, not rootLayout2 at
        // slot 0.
        super(bindingComponent, root, 2
            , (ImageView) bindings[9]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            );
        this.rootLayout2 = ((LinearLayout) bindings[0]);
        // Each tag is cleared once the view's reference is held in a field, removing the marker
        // mapBindings used to find it.
        this.rootLayout2.setTag(null);
        this.cardTypeLayout = ((CLinearLayout) bindings[1]);
        this.cardTypeLayout.setTag(null);
        this.cardTypeText = ((TextView) bindings[2]);
        this.cardTypeText.setTag(null);
        this.nationalIdLayout = ((CLinearLayout) bindings[3]);
        this.nationalIdLayout.setTag(null);
        this.nationalIdInput = ((EditText) bindings[4]);
        this.nationalIdInput.setTag(null);
        this.frontPhotoLayout = ((RelativeLayout) bindings[5]);
        this.frontPhotoLayout.setTag(null);
        this.backPhotoLayout = ((RelativeLayout) bindings[6]);
        this.backPhotoLayout.setTag(null);
        this.continueButton = ((TextView) bindings[7]);
        this.continueButton.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with just the full-rebind bit 0x8 and schedules the first
        // executeBindings, which is also the pass that attaches the text watcher.
        this.invalidateAll();
    }
    /**
     * Each listener forwards to one handler method and is reused across rebinds by rebinding its
     * handler field. bind returns null for a null handler, so a listener only reaches a view when
     * its handler is non-null; onClick itself does no null check.
     */
    public static class ThirdClickListener implements View.OnClickListener {
        public ABCActivity.ClickActions handler;

        public ThirdClickListener bind(ABCActivity.ClickActions value) {
            this.handler = value;
            return ((value == null) ? null : this);
        }


        @Override
        public void onClick(android.view.View view) {
            this.handler.onFrontPhotoClick(view);

        }
    }public static class FourthClickListener implements View.OnClickListener {
        public ABCActivity.ClickActions handler;

        public FourthClickListener bind(ABCActivity.ClickActions value) {
            this.handler = value;
            return ((value == null) ? null : this);
        }


        @Override
        public void onClick(android.view.View view) {
            this.handler.onBackPhotoClick(view);

        }
    }public static class FirstClickListener implements View.OnClickListener {
        public ABCActivity.ClickActions handler;

        public FirstClickListener bind(ABCActivity.ClickActions value) {
            this.handler = value;
            return ((value == null) ? null : this);
        }


        @Override
        public void onClick(android.view.View view) {
            this.handler.onCardTypeClick(view);

        }
    }public static class SecondClickListener implements View.OnClickListener {
        public ABCActivity.ClickActions handler;

        public SecondClickListener bind(ABCActivity.ClickActions value) {
            this.handler = value;
            return ((value == null) ? null : this);
        }


        @Override
        public void onClick(android.view.View view) {
            // This is the listener the continue button gets, so a tap there calls showStepFive.
            this.handler.showStepFive(view);

        }
    }


    /**
     * Any nonzero bit counts as pending, including the 0x8 left by invalidateAll. The lock matches
     * the one every writer of dirtyFlags takes.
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
            // Assigns rather than ORs, so any pending bits are dropped. 0x8 on its own still
            // matches every mask in executeBindings (0xf, 0xb, 0xc and 0x8), so every view group
            // is reapplied.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object bindable, int fieldId) {
        // Slot 0 is the ObservableField registered by setList and slot 1 is the ABCObj registered
        // in executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeItem((ObservableField<ABCObj>) bindable, fieldId);
            case 1:
                return onChangeObj((ABCObj) bindable, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets 0x1 and returns true, which asks for a rebind. A change reported under
     * any other property id returns false and the views stay as they are.
     */
    public final boolean onChangeItem(ObservableField<ABCObj> Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    /**
     * Same rule for the contained ABCObj, setting 0x2 so its text, flags and backgrounds are read
     * again on the next pass.
     */
    public final boolean onChangeObj(ABCObj Obj, int fieldId) {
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
        // skipped, while the 0xf and 0xc masks rebind the photo, card-type and continue listeners.
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setList(@Nullable ObservableField<ABCObj> Item) {
        // Moves slot 0 from the old ObservableField to the new one, or clears it for null, so
        // later set calls on the field reach onChangeItem.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the bits under the lock means a change that arrives during this pass
        // marks a fresh set and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<ABCObj> item = this.item;
        ABCActivity.ClickActions handler = this.handler;
        SecondClickListener handlerShowStepFiveAndroidViewViewOnClickListener = null;
        ThirdClickListener handlerOnFrontPhotoClickAndroidViewViewOnClickListener = null;
        FourthClickListener handlerOnBackPhotoClickAndroidViewViewOnClickListener = null;
        FirstClickListener handlerOnCardTypeClickAndroidViewViewOnClickListener = null;
        ABCObj currentItem = null;
        boolean check = false;
        String cardTypeText = null;
        String nationalId = null;
        boolean editable = false;
        boolean cardTypeIsEmpty = false;
        boolean nationalIdIsEmpty = false;
        Drawable nationalIdLayoutBackground = null;
        Drawable cardTypeLayoutBackground = null;

        // Mask 0xf is any of the four source bits, so the item is read and editable fetched on
        // every pass that does anything.
        if ((dirtyFlags & 0xfL) != 0) {

                if (item != null) {
                    // read item.get()
                    currentItem = item.get();
                }
            // Points slot 1 at whichever ABCObj the field holds now, so that object's own
            // notifications reach onChangeObj. A null value clears the slot.
            updateRegistration(1, currentItem);

            if ((dirtyFlags & 0xfL) != 0) {

                    // With a null handler the three listener locals stay null, so setOnClick
                    // further down clears the photo and card-type listeners.
                    if (handler != null) {
                        if (fourthClickListener == null) {
                            fourthClickListener = new FourthClickListener();
                        }
                        handlerOnBackPhotoClickAndroidViewViewOnClickListener = fourthClickListener.bind(handler);
                        if (firstClickListener == null) {
                            firstClickListener = new FirstClickListener();
                        }
                        handlerOnCardTypeClickAndroidViewViewOnClickListener = firstClickListener.bind(handler);
                        if (thirdClickListener == null) {
                            thirdClickListener = new ThirdClickListener();
                        }
                        handlerOnFrontPhotoClickAndroidViewViewOnClickListener = thirdClickListener.bind(handler);
                    }
            }
                    // editable is read under the outer 0xf mask because both the text block (0xb)
                    // and the listener block (0xf) use it.
                    if (currentItem != null) {
                        // read item.editable
                        editable = currentItem.isEditable();
                    }

            if ((dirtyFlags & 0xbL) != 0) {

                    if (currentItem != null) {
                        // read item.cardTypeText
                        cardTypeText = currentItem.getCardTypeText();
                        // read item.nationalId
                        nationalId = currentItem.getNationalId();
                        // read item.check
                        check = currentItem.isCheck();
                    }
                if ((dirtyFlags & 0xbL) != 0) {
                    // check decides which extra bits are set. True sets 0x80 and 0x200, which gate
                    // the two emptiness tests below. False sets 0x40 and 0x100 instead, so those
                    // tests are skipped and both flags stay false.
                    if(check) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                        }
                        else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                        }
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    if (handler != null) {
                        if (secondClickListener == null) {
                            secondClickListener = new SecondClickListener();
                        }
                        handlerShowStepFiveAndroidViewViewOnClickListener = secondClickListener.bind(handler);
                    }
            }
        }
        // A null card type counts as empty: null gives a length of 0, so cardTypeIsEmpty is true,
        // whereas "A" gives a length of 1 and false.
        if ((dirtyFlags & 0x200L) != 0) {
            String cardType = null;
            if (currentItem != null) {
                // read item.cardType
                cardType = currentItem.getCardType();
            }
            // read item.cardType.length()
            cardTypeIsEmpty = (cardType != null ? cardType.length() : 0) == 0;
        }
        // Same length test for the national id read above; null counts as empty.
        if ((dirtyFlags & 0x80L) != 0) {
            // read item.nationalId.length()
            nationalIdIsEmpty = (nationalId != null ? nationalId.length() : 0) == 0;
        }


        // Forcing both flags false when check is off keeps the error background away from empty
        // fields until check becomes true.
        if ((dirtyFlags & 0xbL) != 0) {

                if(!check) {
                    nationalIdIsEmpty = false;
                }
                if(!check) {
                    cardTypeIsEmpty = false;
                }
            if ((dirtyFlags & 0xbL) != 0) {
                if(nationalIdIsEmpty) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
            if ((dirtyFlags & 0xbL) != 0) {
                if(cardTypeIsEmpty) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
            // Each drawable is loaded from its own layout's context. For example, check true with
            // a null nationalId gives b_l_r; check false gives b_l_l whatever the text is.
            nationalIdLayoutBackground = nationalIdIsEmpty ? AppCompatResources.getDrawable(nationalIdLayout.getContext(), R.drawable.b_l_r) : AppCompatResources.getDrawable(nationalIdLayout.getContext(), R.drawable.b_l_l);
            cardTypeLayoutBackground = cardTypeIsEmpty ? AppCompatResources.getDrawable(cardTypeLayout.getContext(), R.drawable.b_l_r) : AppCompatResources.getDrawable(cardTypeLayout.getContext(), R.drawable.b_l_l);
        }
        // Clickability of nationalIdLayout and enabled state of nationalIdInput both follow
        // editable. TextViewBindingAdapter.setText returns early for unchanged text, so echoing
        // back what the user typed leaves the field alone.
        if ((dirtyFlags & 0xbL) != 0) {
            ViewBindingAdapter.setBackground(this.cardTypeLayout, cardTypeLayoutBackground);
            TextViewBindingAdapter.setText(this.cardTypeText, cardTypeText);
            ViewBindingAdapter.setBackground(this.nationalIdLayout, nationalIdLayoutBackground);
            this.nationalIdLayout.setClickable(((boolean) editable));
            TextViewBindingAdapter.setText(this.nationalIdInput, nationalId);
            this.nationalIdInput.setEnabled(((boolean) editable));
        }
        // setOnClick also sets each view's clickable flag to editable, so with editable false the
        // card-type and photo views ignore taps even though a listener is attached.
        if ((dirtyFlags & 0xfL) != 0) {
            ViewBindingAdapter.setOnClick(this.cardTypeLayout, handlerOnCardTypeClickAndroidViewViewOnClickListener, (boolean) editable);
            ViewBindingAdapter.setOnClick(this.frontPhotoLayout, handlerOnFrontPhotoClickAndroidViewViewOnClickListener, (boolean) editable);
            ViewBindingAdapter.setOnClick(this.backPhotoLayout, handlerOnBackPhotoClickAndroidViewViewOnClickListener, (boolean) editable);
        }
        // Only invalidateAll sets 0x8, so the watcher is attached on the first pass and after any
        // later invalidateAll, not on ordinary item or handler changes.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nationalIdInput, null, null, null, this.nationalIdCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // continueButton's listener follows only handler and full-rebind bits (mask 0xc).
            this.continueButton.setOnClickListener(handlerShowStepFiveAndroidViewViewOnClickListener);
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
