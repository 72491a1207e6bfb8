/*
 * Pushes state from a ProvinceSelectPresenter onto the province selection layout. Setting the
 * model or invalidating marks dirty bits, and changes to the presenter's summary and
 * listVisibility observables mark their own bits through onFieldChange. executeBindings later
 * reads and clears those bits and updates only the views they affect. The included title bar
 * binding is invalidated, checked and executed along with this one.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.provinceselect.adapter.ProvinceAdapter;
import com.velroza.yxb.biz.provinceselect.viewmodel.ProvinceSelectPresenter;
import com.velroza.yxb.ui.core.TitleBarViewModel;

/**
 * Binds the province list screen (activity_province_select) from ProvinceSelectPresenter: the
 * title bar, the summary header and the province list.
 * Dirty bits: 0x1 summary, 0x2 listVisibility, 0x4 the provinceListModel variable, 0x8 a full invalidate.
 */
public class ActivityProvinceSelectBinding extends DistrictListBinding {
    /**
     * Five view slots; layout_title is included into root slot 0, and its binding lands in slot 1.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = null;
    static {
        sIncludes.setIncludes(0, new String[] {"layout_title"}, new int[] {1}, new int[] {R.layout.layout_title});
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x8.
     */
    private long mDirtyFlags = -1;

    private final LinearLayout rootLayout;

    public ActivityProvinceSelectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityProvinceSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots that onFieldChange accepts; bindings indices 1
        // to 4 hold the title binding, list, header and header text.
        super(bindingComponent, root, 2
            , (LayoutTitleBinding) bindings[1]
            , (ListView) bindings[4]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.headerText.setTag(null);
        this.provinceList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which is harmless because 0x8 is in every mask in
                // executeBindings, so any bits it overwrites are still covered.
                mDirtyFlags = 0x8L;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding also counts, since executeBindings runs that
        // binding as well.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only variable id 17 is accepted; any other id returns false so the caller knows
            // nothing was applied.
            case 17 :
                setViewModel((ProvinceSelectPresenter) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(ProvinceSelectPresenter provinceListModel) {
        this.provinceListModel = provinceListModel;
        synchronized(this) {
            // Bit 0x4 is in all three masks, so a new model rebinds every view, including the
            // title bar and the adapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n (a field read in executeBindings) sets bit 1 << n.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == 0) {
            synchronized(this) {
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
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProvinceSelectPresenter provinceListModel = this.provinceListModel;
        // For example, a summary change sets only 0x1, which matches 0xd but not 0xe or 0xc, so
        // only the header text is rewritten.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> summary = provinceListModel != null ? provinceListModel.summary : null;
            // Re-registering slot 0 moves the change listener to the current model's summary.
            updateRegistration(0, summary);
            TextViewBindingAdapter.setText(this.headerText, summary != null ? summary.get() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableInt listVisibility = provinceListModel != null ? provinceListModel.listVisibility : null;
            updateRegistration(1, listVisibility);
            // With no model or no listVisibility, the list falls back to VISIBLE.
            this.provinceList.setVisibility(listVisibility != null ? listVisibility.get() : View.VISIBLE);
        }
        // Title bar and adapter are plain fields with no registration, so only a model change or a
        // full invalidate rebinds them.
        if ((dirtyFlags & 0xcL) != 0) {
            TitleBarViewModel value = provinceListModel != null ? provinceListModel.titleBar : null;
            this.titleLayout.setViewModel(value);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ProvinceAdapter value = provinceListModel != null ? provinceListModel.provinceAdapter : null;
            this.provinceList.setAdapter(value);
        }
        // Runs the title binding's pending updates after its view model was set above.
        executeBindingsOn(this.titleLayout);
    }
}
