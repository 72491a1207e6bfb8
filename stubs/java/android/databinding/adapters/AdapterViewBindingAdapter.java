// Stands in for the Android data binding runtime (android.databinding.adapters, not served by Maven).
package android.databinding.adapters;

import android.widget.AdapterView;

/** Binding adapters for AdapterView attributes. */
public class AdapterViewBindingAdapter {
    /** Selects (scrolls to) the item at position unless it is already selected. */
    public static void setSelectedItemPosition(AdapterView view, int position) {
        if (view.getSelectedItemPosition() != position) {
            view.setSelection(position);
        }
    }
}
