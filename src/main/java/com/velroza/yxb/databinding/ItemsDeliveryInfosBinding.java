/*
 * Keeps a timeline row's content and time text in step with two observable fields of a
 * LogisticsItemViewModel. setViewModel, or setVariable with id 7, marks 0x4 and requests a rebind.
 * executeBindings then moves its listeners onto the model's current content and time fields and
 * copies their values into tvContent and tvTime. A later change to one field comes back through
 * onFieldChange and sets only that field's bit, so the next pass rewrites just the matching
 * TextView. The lines, dot and divider are exposed but not written here.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.biz.myclient.viewmodel.LogisticsItemViewModel;

/**
 * Binds one row of the delivery timeline (items_delivery_infos) from LogisticsItemViewModel.
 * DeliveryInfoAdapter sets the line, dot and colours of the row itself.
 * Dirty bits: 0x1 content, 0x2 time, 0x4 the viewModel variable, 0x8 a full invalidate.
 */
public class ItemsDeliveryInfosBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Every bit set until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1;

    public final View topLine;
    public final ImageView ivDot;
    public final View bottomLine;
    public final TextView tvContent;
    public final TextView tvTime;
    public final View divider;
    protected LogisticsItemViewModel viewModel;
    private final LinearLayout rootLayout;

    public ItemsDeliveryInfosBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, all found by binding tag since no ids are mapped: root, top line, dot,
        // bottom line, content, time and divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemsDeliveryInfosBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for content and 1 for time, matching the updateRegistration calls
        // below.
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topLine = (View) bindings[1];
        this.topLine.setTag(null);
        this.ivDot = (ImageView) bindings[2];
        this.ivDot.setTag(null);
        this.bottomLine = (View) bindings[3];
        this.bottomLine.setTag(null);
        this.tvContent = (TextView) bindings[4];
        this.tvContent.setTag(null);
        this.tvTime = (TextView) bindings[5];
        this.tvTime.setTag(null);
        this.divider = (View) bindings[6];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 7 :
                setViewModel((LogisticsItemViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(LogisticsItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n (a field read in executeBindings) sets bit 1 << n.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == 0) {
            synchronized(this) {
                    // Example: a change on the time field arrives as slot 1 and sets 0x2. A
                    // non-zero fieldId, or a slot outside 0 and 1, returns false, so no rebind
                    // follows.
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
            mDirtyFlags = 0;
        }
        LogisticsItemViewModel viewModel = this.viewModel;
        // 0xd is content (0x1), a new view model (0x4) and a full invalidate (0x8); a bare time
        // change (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> content = viewModel != null ? viewModel.content : null;
            // Moves the slot-0 listener to the current field, or drops it when the model or field
            // is null, so a replaced view model stops driving this row.
            updateRegistration(0, content);
            TextViewBindingAdapter.setText(this.tvContent, content != null ? content.get() : null);
        }
        // 0xe is time (0x2), a new view model (0x4) and a full invalidate (0x8).
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> time = viewModel != null ? viewModel.time : null;
            updateRegistration(1, time);
            TextViewBindingAdapter.setText(this.tvTime, time != null ? time.get() : null);
        }
    }
}
