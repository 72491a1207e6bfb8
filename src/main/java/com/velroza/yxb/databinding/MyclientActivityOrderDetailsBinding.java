/*
 * Binds the order detail screen to an OrderDetailViewModel2 and nests the included title bar
 * binding. setViewModel, or setVariable with id 17, marks 0x200 and requests a rebind.
 * executeBindings moves its listeners onto nine observable fields and writes the views whose bits
 * are set. On a new model or a full invalidate it also hands the model's toolbar to the title
 * binding, then runs that binding's own pass. invalidateAll and hasPendingBindings reach the title
 * binding too, so both layouts refresh together. Three views pass clicks to the model's onClick.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sollavex.kkmy.widget.MyListView;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.myclient.viewmodel.OrderDetailViewModel2;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.widget.EmptyDataLayout;

/**
 * Binds the order detail screen (myclient_activity_order_details) from OrderDetailViewModel2:
 * status, order number, note, latest log and the action button row. The lists are filled by
 * the view model itself.
 * Dirty bits: 0x1 statusDesc, 0x2 describe, 0x4 noteText, 0x8 noteVisibility, 0x10 logInfo, 0x20 logTime, 0x40 logVisibility, 0x80 orderNo, 0x100 buttonGroupVisibility, 0x200 the viewModel variable, 0x400 a full invalidate.
 */
public class MyclientActivityOrderDetailsBinding extends BaseMyClientBinding {
    /**
     * 22 slots; slot 0 is the root, and the include table puts layout_title in slot 1, so
     * mapBindings binds it as its own binding object.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(22);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"layout_title"}, new int[] {1}, new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        // These three views are found by id rather than by binding tag, in slots 2, 5 and 7.
        sViewsWithIds.put(R.id.back_btn, 2);
        sViewsWithIds.put(R.id.message_relative, 5);
        sViewsWithIds.put(R.id.fllow_relative, 7);
    }
    /**
     * Every bit set until the constructor's invalidateAll overwrites it with 0x400.
     */
    private long mDirtyFlags = -1;

    private final LinearLayout rootLayout;
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Reads the model at click time, so clicks with no model set are ignored; the clicked
            // view is passed on unchanged for the model to tell the three sources apart.
            OrderDetailViewModel2 model = viewModel;
            if (model != null) {
                model.onClick(view);
            }
        }
    };

    public MyclientActivityOrderDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MyclientActivityOrderDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine observed slots, 0 to 8, one per field registered in executeBindings. The view
        // arguments follow the base constructor's parameter order, not slot order, so each cast
        // must match the parameter it fills.
        super(bindingComponent, root, 9
            , (MyListView) bindings[16]
            , (RelativeLayout) bindings[5]
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[2]
            , (LayoutTitleBinding) bindings[1]
            , (LinearLayout) bindings[20]
            , (EmptyDataLayout) bindings[17]
            , (MyListView) bindings[13]
            , (MyListView) bindings[14]
            , (ImageView) bindings[10]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[12]
            , (MyListView) bindings[15]
            , (RelativeLayout) bindings[19]
            , (ImageView) bindings[21]
            , (ScrollView) bindings[18]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textTitle.setTag(null);
        this.textSubtitle.setTag(null);
        this.textAction.setTag(null);
        this.textHint.setTag(null);
        this.textError.setTag(null);
        this.imageArrow.setTag(null);
        this.layoutContent.setTag(null);
        this.textCount.setTag(null);
        this.listFriends.setTag(null);
        this.listGroups.setTag(null);
        this.listRecommend.setTag(null);
        this.listClients.setTag(null);
        this.emptyLayout.setTag(null);
        this.scrollContent.setTag(null);
        this.layoutBottom.setTag(null);
        this.layoutSearch.setTag(null);
        this.imageClose.setTag(null);
        // All three clickable views share one listener.
        this.imageBack.setOnClickListener(clickListener);
        this.layoutHeader.setOnClickListener(clickListener);
        this.layoutFilter.setOnClickListener(clickListener);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // The included title bar is invalidated as well, so its views are rewritten along with
        // this screen's.
        this.includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it.
        if (this.includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 17 :
                setViewModel((OrderDetailViewModel2) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(OrderDetailViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Only marks 0x200; the nine fields are read again and re-registered on the next pass.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n (a field read in executeBindings) sets bit 1 << n.
        if (localFieldId >= 0 && localFieldId < 9 && fieldId == 0) {
            synchronized(this) {
                    // Example: a change to orderNo arrives as slot 7 and sets 0x80, so only the
                    // orderNo block runs on the next pass.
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
        OrderDetailViewModel2 viewModel = this.viewModel;
        // Each mask is 0x600 (new model or full invalidate) plus one field bit; 0x601 adds
        // statusDesc's 0x1.
        if ((dirtyFlags & 0x601L) != 0) {
            ObservableField<String> statusDesc = viewModel != null ? viewModel.statusDesc : null;
            // Moves the slot-0 listener to the current model's field, or drops it for a null
            // model, so an old model no longer triggers rebinds.
            updateRegistration(0, statusDesc);
            TextViewBindingAdapter.setText(this.textTitle, statusDesc != null ? statusDesc.get() : null);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            ObservableField<String> describe = viewModel != null ? viewModel.describe : null;
            updateRegistration(1, describe);
            TextViewBindingAdapter.setText(this.textSubtitle, describe != null ? describe.get() : null);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            ObservableField<String> noteText = viewModel != null ? viewModel.noteText : null;
            updateRegistration(2, noteText);
            TextViewBindingAdapter.setText(this.textAction, noteText != null ? noteText.get() : null);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            ObservableField<Integer> noteVisibility = viewModel != null ? viewModel.noteVisibility : null;
            updateRegistration(3, noteVisibility);
            // safeUnbox maps a null Integer to 0, which is View.VISIBLE, so a missing value shows
            // the view.
            this.layoutHeader.setVisibility(safeUnbox(noteVisibility != null ? noteVisibility.get() : null));
        }
        if ((dirtyFlags & 0x610L) != 0) {
            ObservableField<String> logInfo = viewModel != null ? viewModel.logInfo : null;
            updateRegistration(4, logInfo);
            TextViewBindingAdapter.setText(this.textHint, logInfo != null ? logInfo.get() : null);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            ObservableField<String> logTime = viewModel != null ? viewModel.logTime : null;
            updateRegistration(5, logTime);
            TextViewBindingAdapter.setText(this.textError, logTime != null ? logTime.get() : null);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            ObservableField<Integer> logVisibility = viewModel != null ? viewModel.logVisibility : null;
            updateRegistration(6, logVisibility);
            // layoutFilter is also one of the clickable views, so hiding it removes that click
            // target too.
            this.layoutFilter.setVisibility(safeUnbox(logVisibility != null ? logVisibility.get() : null));
        }
        if ((dirtyFlags & 0x680L) != 0) {
            ObservableField<String> orderNo = viewModel != null ? viewModel.orderNo : null;
            updateRegistration(7, orderNo);
            TextViewBindingAdapter.setText(this.textCount, orderNo != null ? orderNo.get() : null);
        }
        // 0x700 is buttonGroupVisibility (0x100) plus the 0x600 pair.
        if ((dirtyFlags & 0x700L) != 0) {
            ObservableField<Integer> buttonGroupVisibility = viewModel != null ? viewModel.buttonGroupVisibility : null;
            updateRegistration(8, buttonGroupVisibility);
            this.layoutSearch.setVisibility(safeUnbox(buttonGroupVisibility != null ? buttonGroupVisibility.get() : null));
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // toolbar is read only when the model itself is set or everything is invalidated. It
            // is not registered, so replacing it later reaches the title bar only after the next
            // setViewModel or invalidateAll.
            TitleBarViewModel value = viewModel != null ? viewModel.toolbar : null;
            this.includedTitle.setViewModel(value);
        }
        // Runs after the toolbar is handed over, so the title bar reflects this pass's toolbar in
        // the same frame.
        executeBindingsOn(this.includedTitle);
    }
}
