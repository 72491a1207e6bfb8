// Stands in for the Android data binding runtime (android.databinding, not served by Maven).
package android.databinding;

import java.io.Serializable;

/** An observable holder of one object value; set() tells the callbacks when the value changes. */
public class ObservableField<T> extends BaseObservable implements Serializable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
