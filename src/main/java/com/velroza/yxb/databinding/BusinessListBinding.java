/*
 * Keeps a business-selection screen in step with a BusinessSelectViewModel and a SearchViewModel.
 * The setters and the field-change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits and pushes only the affected values into the
 * views. On each pass it re-registers the view model's observable fields under local ids 0, 1 and
 * 3, so their later changes come back through onFieldChange. The included search title binding is
 * invalidated, checked and executed together with this one. Views and fields such as gridView,
 * recyclerView, mSearchTitle, mConfig and mMemberSettings come from MemberGridBinding2.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.membermanage.adapter.BusinessListAdapter;
import com.velroza.yxb.biz.membermanage.adapter.SelectedBusinessAdapter;
import com.velroza.yxb.biz.membermanage.viewmodel.BusinessSelectViewModel;
import com.velroza.yxb.ui.core.SearchViewModel;
import com.velroza.yxb.widget.EmptyDataLayout;

public class BusinessListBinding extends MemberGridBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at slot 0 includes layout_search_title, whose binding lands in slot 7 of the
        // 8-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] { "layout_search_title" }, new int[] { 7 },
                new int[] {R.layout.layout_search_title});
        // No view is looked up by id. Slots 0 to 6 are all bound views and slot 7 is the include.
        sViewsWithIds = null;
    }
    private final EmptyDataLayout mboundView3;
    private final LinearLayout mboundView0;
    /**
     * Created on the first pass that has a non-null member item, then pointed at each new item
     * with bind, so one listener instance is reused.
     */
    private ItemClickListener mAndroidViewViewOnClickListener;
    /**
     * Pending-update bits are 0x1 emptyVisibility, 0x2 listVisibility, 0x4 set by
     * onSearchTitleChanged, 0x8 selectedCountText, 0x10 config, 0x20 member item replaced and 0x40
     * everything. The -1 start value is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public BusinessListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns the 8 views and bindings in the layout's slot order;
        // the private constructor then unpacks them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BusinessListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, ids 0 to 3, that onFieldChange handles.
        super(bindingComponent, root, 4
                , (GridView) bindings[2]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (SearchTitleBinding) bindings[7]
                );
        // Clears the lookup tag that mapBindings used to find each view, now that the reference is
        // held in a field.
        this.gridView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (EmptyDataLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        this.leftTextView.setTag(null);
        this.rightTextView.setTag(null);
        // Attaches this binding to root so it can be found from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. 0x40 is part of every mask in executeBindings, so this
                // bit alone forces a full refresh.
                mDirtyFlags = 64;
        }
        // The included title keeps its own flags, so it must be invalidated separately.
        mSearchTitle.invalidateAll();
        requestRebind();
    }
    /**
     * Reports pending work when this binding has dirty bits or the included search title does.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mSearchTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 5 takes a SearchViewModel and id 17 a BusinessSelectViewModel, and a value of another
        // type throws ClassCastException. Any other id returns false, so callers can tell the
        // variable was not applied.
        if (5 == variableId) {
            setConfig((SearchViewModel) variable);
        }
        else if (17 == variableId) {
            setMemberItem((BusinessSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(SearchViewModel Config) {
        this.mConfig = Config;
        synchronized(this) {
            // Bit 0x10 feeds only the search title update, which tests mask 0x50.
            mDirtyFlags |= 0x10L;
        }
        // Notifies property listeners with id 5, the same id setVariable routes to setConfig.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setMemberItem(BusinessSelectViewModel MemberItem) {
        this.mMemberSettings = MemberItem;
        synchronized(this) {
            // 0x20 is in every mask that reads the member item. A new item therefore re-reads all
            // its fields, moves the observable registrations to the new item's fields and resets
            // the adapters and listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. fieldId 0 is the
        // whole-value change id, and only that case sets a bit and returns true.
        switch (localFieldId) {
            case 0 :
                return onEmptyStateChanged((ObservableInt) object, fieldId);
            case 1 :
                return onListVisibilityChanged((ObservableInt) object, fieldId);
            case 2 :
                return onSearchTitleChanged((SearchTitleBinding) object, fieldId);
            case 3 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onEmptyStateChanged(ObservableInt EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change matters and a rebind should run.
            return true;
        }
        return false;
    }
    private boolean onListVisibilityChanged(ObservableInt ListVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSearchTitleChanged(SearchTitleBinding SearchTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the item or a field is null. Visibility 0 is View.VISIBLE, and
        // null adapters, listener and text clear the views.
        int MemberItemEmptyState = 0;
        int MemberItemListVisibility = 0;
        String memberSettingsTitle = null;
        SearchViewModel Config = this.mConfig;
        BusinessListAdapter memberSettingsMemberAdapter = null;
        SelectedBusinessAdapter memberSettingsMemberSelectAdapter = null;
        BusinessSelectViewModel MemberItem = this.mMemberSettings;
        ObservableInt MemberItemEmptyState1 = null;
        ObservableInt MemberItemListVisibility1 = null;
        BusinessListBinding.ItemClickListener memberSettingsViewOnClickListenerAndroidViewViewOnClickListener = null;
        ObservableField<String> memberSettingsTitle1 = null;


        // Worked example: after setMemberItem, dirtyFlags is 0x20, and 0x20 & 0x61 is non-zero, so
        // emptyVisibility is re-read. If only listVisibility changed, dirtyFlags is 0x2, and 0x2 &
        // 0x61 is 0, so this block is skipped.
        if ((dirtyFlags & 0x61L) != 0) {



                if (MemberItem != null) {
                    // read MemberItem.emptyVisibility
                    MemberItemEmptyState1 = MemberItem.emptyVisibility;
                }
                // Slot 0 sends later emptyVisibility changes to onEmptyStateChanged. With no item
                // the value passed is null, and the earlier registration is dropped.
                updateRegistration(0, MemberItemEmptyState1);


                if (MemberItemEmptyState1 != null) {
                    // read MemberItem.emptyVisibility.get()
                    MemberItemEmptyState = MemberItemEmptyState1.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {



                if (MemberItem != null) {
                    // read MemberItem.listVisibility
                    MemberItemListVisibility1 = MemberItem.listVisibility;
                }
                updateRegistration(1, MemberItemListVisibility1);


                if (MemberItemListVisibility1 != null) {
                    // read MemberItem.listVisibility.get()
                    MemberItemListVisibility = MemberItemListVisibility1.get();
                }
        }
        // The adapters are read without any registration, so they refresh only when the item is
        // replaced or everything is invalidated.
        if ((dirtyFlags & 0x60L) != 0 && MemberItem != null) {


                    // read MemberItem.adapter
                    memberSettingsMemberAdapter = MemberItem.adapter;
                    // read MemberItem.selectedAdapter
                    memberSettingsMemberSelectAdapter = MemberItem.selectedAdapter;

                    if (this.mAndroidViewViewOnClickListener == null) {
                        memberSettingsViewOnClickListenerAndroidViewViewOnClickListener = this.mAndroidViewViewOnClickListener = new ItemClickListener();
                    } else {
                        memberSettingsViewOnClickListenerAndroidViewViewOnClickListener = this.mAndroidViewViewOnClickListener;
                    }
                memberSettingsViewOnClickListenerAndroidViewViewOnClickListener = memberSettingsViewOnClickListenerAndroidViewViewOnClickListener.bind(MemberItem);
        }
        if ((dirtyFlags & 0x68L) != 0) {



                if (MemberItem != null) {
                    // read MemberItem.selectedCountText
                    memberSettingsTitle1 = MemberItem.selectedCountText;
                }
                // Slot 3 ties selectedCountText changes to onTitleChanged and bit 0x8.
                updateRegistration(3, memberSettingsTitle1);


                if (memberSettingsTitle1 != null) {
                    // read MemberItem.selectedCountText.get()
                    memberSettingsTitle = memberSettingsTitle1.get();
                }
        }
        // Runs on a new item or a full invalidation even when the item is now null. In that case
        // both adapters and both click listeners are set to null.
        if ((dirtyFlags & 0x60L) != 0) {

            this.gridView.setAdapter(memberSettingsMemberSelectAdapter);
            this.recyclerView.setAdapter(memberSettingsMemberAdapter);
            // One listener serves titleView and rightTextView, and it passes the clicked view on
            // to the item's onClick.
            this.titleView.setOnClickListener(memberSettingsViewOnClickListenerAndroidViewViewOnClickListener);
            this.rightTextView.setOnClickListener(memberSettingsViewOnClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Applies the raw int from emptyVisibility to the empty-data layout, so the view model
            // must hold a View visibility constant.
            this.mboundView3.setVisibility(MemberItemEmptyState);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.recyclerView.setVisibility(MemberItemListVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Shows selectedCountText in leftTextView. The adapter skips the update when the text
            // is unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.leftTextView, memberSettingsTitle);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Runs only on 0x10 or 0x40, so replacing the member item does not touch the search
            // title.
            this.mSearchTitle.setViewModel(Config);
        }
        // Flushes the included search title's own pending bindings in this same pass.
        executeBindingsOn(mSearchTitle);
    }
    /**
     * Forwards clicks to the bound item's onClick. bind returns null for a null item, so the
     * views get no listener at all rather than one that would call through null.
     */
    public static class ItemClickListener implements android.view.View.OnClickListener{
        /**
         * The item from the last bind call, kept between passes.
         */
        private BusinessSelectViewModel member;
        public ItemClickListener bind(BusinessSelectViewModel member) {
            this.member = member;
            return this.member == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.member.onClick(arg0);
        }
    }
}
