/*
 * Holds the bindable values, colors and labels of one summary panel with four value-and-label
 * slots, plus two visibility flags that getVisibility combines into one.
 */
package com.velroza.yxb.biz.performancequery.area;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.Spanned;
import android.view.View;

public class SummaryPanel {

    public final ObservableField<Spanned> firstValue = new ObservableField<>();
    public final ObservableInt firstValueColor = new ObservableInt();
    public final ObservableField<Spanned> secondValue = new ObservableField<>();
    public final ObservableInt secondValueColor = new ObservableInt();
    public final ObservableField<Spanned> thirdValue = new ObservableField<>();
    public final ObservableInt thirdValueColor = new ObservableInt();
    /**
     * AreaPerformancePresenter's bindSummary fills only the first three slots, so this slot and
     * its label stay empty there.
     */
    public final ObservableField<Spanned> fourthValue = new ObservableField<>();
    public final ObservableInt fourthValueColor = new ObservableInt();

    public final ObservableField<String> firstLabel = new ObservableField<>();
    public final ObservableInt firstLabelColor = new ObservableInt();
    public final ObservableField<String> secondLabel = new ObservableField<>();
    public final ObservableInt secondLabelColor = new ObservableInt();
    public final ObservableField<String> thirdLabel = new ObservableField<>();
    public final ObservableInt thirdLabelColor = new ObservableInt();
    public final ObservableField<String> fourthLabel = new ObservableField<>();
    public final ObservableInt fourthLabelColor = new ObservableInt();

    /**
     * Both flags start GONE, so getVisibility returns GONE until each has been set to VISIBLE; a
     * VISIBLE group with GONE content still yields GONE.
     */
    public final ObservableInt contentVisibility = new ObservableInt(View.GONE);
    public final ObservableInt groupVisibility = new ObservableInt(View.GONE);

    // Visible only when both the group and its content are visible
    public int getVisibility() {
        return groupVisibility.get() == View.VISIBLE && contentVisibility.get() == View.VISIBLE ?
                View.VISIBLE : View.GONE;
    }
}
