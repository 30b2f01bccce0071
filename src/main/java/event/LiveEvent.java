package event;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

/**
 * A MutableLiveData (sticky, any number of observers) with an observable mirror for data binding:
 * getField() holds every value set, and callers may notifyChange() it.
 */
public class LiveEvent<T> extends MutableLiveData<T> {

    private final ObservableField<T> field = new ObservableField<>();

    @Override
    public void setValue(T value) {
        // super comes first, so observers and the field see one value. postValue also ends here,
        // on the main thread.
        super.setValue(value);
        field.set(value);
    }

    public ObservableField<T> getField() {
        return field;
    }
}
