/*
 * Draws a four-column performance summary from a SummaryPanel item: each column has a rich-text
 * value and a plain label, each with its own colour. Eighteen observables are watched: slots 0 to
 * 15 hold the values, labels and colours in column order, 16 the fourth column's visibility and 17
 * the two dividers. A change in a slot marks only its own bit, so executeBindings resets just that
 * view, while a new item or invalidateAll redraws them all. The item field is inherited from
 * PerformanceQueryBaseBinding2.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.biz.performancequery.area.SummaryPanel;

/**
 * Binds the four value/label pairs of a performance summary card (home_performance_query_two_line)
 * from SummaryPanel. contentVisibility shows the fourth pair, groupVisibility the dividers between
 * the first three pairs; the card itself always shows.
 * Dirty bits: 0x1 firstValue, 0x2 firstValueColor, 0x4 firstLabel, 0x8 firstLabelColor, 0x10 secondValue, 0x20 secondValueColor, 0x40 secondLabel, 0x80 secondLabelColor, 0x100 thirdValue, 0x200 thirdValueColor, 0x400 thirdLabel, 0x800 thirdLabelColor, 0x1000 fourthValue, 0x2000 fourthValueColor, 0x4000 fourthLabel, 0x8000 fourthLabelColor, 0x10000 contentVisibility, 0x20000 groupVisibility, 0x40000 the item variable, 0x80000 a full invalidate.
 */
public class HomePerformanceQueryTwoLineBinding extends PerformanceQueryBaseBinding2 {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Twenty bits are in use, 0x1 up to 0x80000, well within the long; all ones until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    private final TextView firstValueText;
    private final TextView firstLabelText;
    private final TextView secondValueText;
    private final TextView secondLabelText;
    private final TextView thirdValueText;
    private final TextView thirdLabelText;
    private final TextView fourthValueText;
    private final TextView fourthLabelText;
    private final LinearLayout rootLayout;
    private final View fourthColumn;
    private final View firstDivider;
    private final View secondDivider;

    public HomePerformanceQueryTwoLineBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve entries: the root, eight text views, the fourth column and the two dividers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HomePerformanceQueryTwoLineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 slots for the 18 updateRegistration calls in executeBindings.
        super(bindingComponent, root, 18
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstValueText = (TextView) bindings[1];
        this.firstValueText.setTag(null);
        this.firstLabelText = (TextView) bindings[2];
        this.firstLabelText.setTag(null);
        this.secondValueText = (TextView) bindings[3];
        this.secondValueText.setTag(null);
        this.secondLabelText = (TextView) bindings[4];
        this.secondLabelText.setTag(null);
        this.thirdValueText = (TextView) bindings[5];
        this.thirdValueText.setTag(null);
        this.thirdLabelText = (TextView) bindings[6];
        this.thirdLabelText.setTag(null);
        this.fourthValueText = (TextView) bindings[7];
        this.fourthValueText.setTag(null);
        this.fourthLabelText = (TextView) bindings[8];
        this.fourthLabelText.setTag(null);
        this.fourthColumn = (View) bindings[9];
        this.fourthColumn.setTag(null);
        this.firstDivider = (View) bindings[10];
        this.firstDivider.setTag(null);
        this.secondDivider = (View) bindings[11];
        this.secondDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80000 appears in every mask, so overwriting any pending bits with it still
                // redraws everything.
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No includes, so only this binding's own bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 17 :
                // Only variable id 17 is accepted; anything but a SummaryPanel fails the cast at
                // runtime.
                setItem((SummaryPanel) variable);
                return true;
        }
        return false;
    }

    /**
     * Overrides the base type's setter, so callers holding PerformanceQueryBaseBinding2 still
     * reach this binding's dirty flags.
     */
    @Override
    public void setItem(SummaryPanel item) {
        this.item = item;
        synchronized(this) {
            // 0x40000 is also in every mask, so a new item, or null, rebinds all views and moves
            // every slot's listener to the new item's fields.
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n (a field read in executeBindings) sets bit 1 << n.
        if (localFieldId >= 0 && localFieldId < 18 && fieldId == 0) {
            synchronized(this) {
                    // Example: thirdLabelColor is slot 11, so its change sets 1 << 11 = 0x800,
                    // which only the 0xc0800 mask picks up.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so changes during the bind set new bits for a
            // later pass.
            mDirtyFlags = 0;
        }
        SummaryPanel item = this.item;
        // Each mask is 0xc0000 (new item or full invalidate) plus one slot bit; 0xc0001 is slot 0.
        // A null item or field clears the text.
        if ((dirtyFlags & 0xc0001L) != 0) {
            ObservableField<Spanned> firstValue = item != null ? item.firstValue : null;
            updateRegistration(0, firstValue);
            // Values are Spanned, so styling inside the text is kept; labels are plain strings.
            TextViewBindingAdapter.setText(this.firstValueText, firstValue != null ? firstValue.get() : null);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            ObservableInt firstValueColor = item != null ? item.firstValueColor : null;
            updateRegistration(1, firstValueColor);
            // A missing colour leaves the text colour unchanged instead of resetting it; the same
            // holds for every colour below.
            if (firstValueColor != null) {
                this.firstValueText.setTextColor(firstValueColor.get());
            }
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            ObservableField<String> firstLabel = item != null ? item.firstLabel : null;
            updateRegistration(2, firstLabel);
            TextViewBindingAdapter.setText(this.firstLabelText, firstLabel != null ? firstLabel.get() : null);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            ObservableInt firstLabelColor = item != null ? item.firstLabelColor : null;
            updateRegistration(3, firstLabelColor);
            if (firstLabelColor != null) {
                this.firstLabelText.setTextColor(firstLabelColor.get());
            }
        }
        // The second and third columns repeat the same pattern with slots 4 to 7 and 8 to 11.
        if ((dirtyFlags & 0xc0010L) != 0) {
            ObservableField<Spanned> secondValue = item != null ? item.secondValue : null;
            updateRegistration(4, secondValue);
            TextViewBindingAdapter.setText(this.secondValueText, secondValue != null ? secondValue.get() : null);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            ObservableInt secondValueColor = item != null ? item.secondValueColor : null;
            updateRegistration(5, secondValueColor);
            if (secondValueColor != null) {
                this.secondValueText.setTextColor(secondValueColor.get());
            }
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            ObservableField<String> secondLabel = item != null ? item.secondLabel : null;
            updateRegistration(6, secondLabel);
            TextViewBindingAdapter.setText(this.secondLabelText, secondLabel != null ? secondLabel.get() : null);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            ObservableInt secondLabelColor = item != null ? item.secondLabelColor : null;
            updateRegistration(7, secondLabelColor);
            if (secondLabelColor != null) {
                this.secondLabelText.setTextColor(secondLabelColor.get());
            }
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            ObservableField<Spanned> thirdValue = item != null ? item.thirdValue : null;
            updateRegistration(8, thirdValue);
            TextViewBindingAdapter.setText(this.thirdValueText, thirdValue != null ? thirdValue.get() : null);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            ObservableInt thirdValueColor = item != null ? item.thirdValueColor : null;
            updateRegistration(9, thirdValueColor);
            if (thirdValueColor != null) {
                this.thirdValueText.setTextColor(thirdValueColor.get());
            }
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            ObservableField<String> thirdLabel = item != null ? item.thirdLabel : null;
            updateRegistration(10, thirdLabel);
            TextViewBindingAdapter.setText(this.thirdLabelText, thirdLabel != null ? thirdLabel.get() : null);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            ObservableInt thirdLabelColor = item != null ? item.thirdLabelColor : null;
            updateRegistration(11, thirdLabelColor);
            if (thirdLabelColor != null) {
                this.thirdLabelText.setTextColor(thirdLabelColor.get());
            }
        }
        // The fourth value and label are still set while fourthColumn is hidden, so they are ready
        // when it shows.
        if ((dirtyFlags & 0xc1000L) != 0) {
            ObservableField<Spanned> fourthValue = item != null ? item.fourthValue : null;
            updateRegistration(12, fourthValue);
            TextViewBindingAdapter.setText(this.fourthValueText, fourthValue != null ? fourthValue.get() : null);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            ObservableInt fourthValueColor = item != null ? item.fourthValueColor : null;
            updateRegistration(13, fourthValueColor);
            if (fourthValueColor != null) {
                this.fourthValueText.setTextColor(fourthValueColor.get());
            }
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            ObservableField<String> fourthLabel = item != null ? item.fourthLabel : null;
            updateRegistration(14, fourthLabel);
            TextViewBindingAdapter.setText(this.fourthLabelText, fourthLabel != null ? fourthLabel.get() : null);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            ObservableInt fourthLabelColor = item != null ? item.fourthLabelColor : null;
            updateRegistration(15, fourthLabelColor);
            if (fourthLabelColor != null) {
                this.fourthLabelText.setTextColor(fourthLabelColor.get());
            }
        }
        // 0xd0000 is 0xc0000 | 0x10000. Without an item or field the fourth column is hidden,
        // leaving three columns.
        if ((dirtyFlags & 0xd0000L) != 0) {
            ObservableInt contentVisibility = item != null ? item.contentVisibility : null;
            updateRegistration(16, contentVisibility);
            this.fourthColumn.setVisibility(contentVisibility != null ? contentVisibility.get() : View.GONE);
        }
        // 0xe0000 is 0xc0000 | 0x20000; one value drives both dividers, and both are hidden when
        // it is missing.
        if ((dirtyFlags & 0xe0000L) != 0) {
            ObservableInt groupVisibility = item != null ? item.groupVisibility : null;
            updateRegistration(17, groupVisibility);
            this.firstDivider.setVisibility(groupVisibility != null ? groupVisibility.get() : View.GONE);
            this.secondDivider.setVisibility(groupVisibility != null ? groupVisibility.get() : View.GONE);
        }
    }
}
