/*
 * Keeps a list screen in step with a RunPeopleViewModel and a SearchViewModel. The item's
 * emptyVisibility drives the empty-data view, and its listVisibility drives both the list and the
 * button. Its adapter fills the list and its onClick handles the button. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * the bits, re-registers the two observed fields under ids 0 and 1 and updates only what changed.
 * The included search title is invalidated, checked and executed with this binding.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.membermanage.adapter.RunPeopleListAdapter;
import com.velroza.yxb.biz.membermanage.viewmodel.RunPeopleViewModel;
import com.velroza.yxb.ui.core.SearchViewModel;
import com.velroza.yxb.widget.EmptyDataLayout;

public class RunPeopleListBinding extends ListBaseBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots are 0 root, 1 empty-data view, 2 list, 3 button and 4 the layout_search_title
        // include. With sViewsWithIds null, nothing is found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] { "layout_search_title" }, new int[] { 4 },
                new int[] {R.layout.layout_search_title
        });
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;
    /**
     * Created on the first pass with a non-null item and rebound to each later item, so one
     * instance is reused.
     */
    private RunPeopleClickListener mAndroidViewViewOnClickListener;
    private final EmptyDataLayout mboundView1;
    /**
     * Bits are 0x1 emptyVisibility, 0x2 listVisibility, 0x4 set by onSearchTitleChanged, 0x8
     * business, 0x10 item replaced and 0x20 everything.
     */
    private long mDirtyFlags = -1L;

    public RunPeopleListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RunPeopleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observable slots, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (Button) bindings[3]
                , (RecyclerView) bindings[2]
                , (SearchTitleBinding) bindings[4]
                );
        this.button.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EmptyDataLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 32 is 0x20, the everything bit, and every mask in executeBindings includes it.
                mDirtyFlags = 32;
        }
        searchTitle.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 5 takes a SearchViewModel and id 17 a RunPeopleViewModel; a wrong type throws
        // ClassCastException and unknown ids return false.
        if (5 == variableId) {
            setBusiness((SearchViewModel) variable);
        }
        else if (17 == variableId) {
            setRunPeopleItem((RunPeopleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBusiness(SearchViewModel Business) {
        this.business = Business;
        synchronized(this) {
            // 0x8 feeds only the search title update, which tests mask 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setRunPeopleItem(RunPeopleViewModel RunPeopleItem) {
        this.runPeopleItem = RunPeopleItem;
        synchronized(this) {
            // 0x10 is in the masks for the empty view, list visibility, adapter and button
            // listener, so a new item refreshes all of them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the slots passed to updateRegistration or registered by the base class.
        switch (localFieldId) {
            case 0 :
                return onEmptyStateChanged((ObservableInt) object, fieldId);
            case 1 :
                return onListVisibilityChanged((ObservableInt) object, fieldId);
            case 2 :
                return onSearchTitleChanged((SearchTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onEmptyStateChanged(ObservableInt EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Only fieldId 0 counts. Returning true makes the base class request a rebind.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock lets changes made during this pass schedule the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply for a null item or field. Visibility 0 is View.VISIBLE, and null
        // adapter and listener detach them from the views.
        int RunPeopleItemEmptyState = 0;
        int RunPeopleItemListVisibility = 0;
        SearchViewModel Business = this.business;
        RunPeopleListAdapter RunPeopleItemRunpeopleListAdapter = null;
        RunPeopleViewModel RunPeopleItem = this.runPeopleItem;
        ObservableInt RunPeopleItemEmptyState1 = null;
        ObservableInt RunPeopleItemListVisibility1 = null;
        RunPeopleListBinding.RunPeopleClickListener runPeopleItemViewOnClickListenerAndroidViewViewOnClickListener = null;

        // Worked example: if only listVisibility changed, dirtyFlags is 0x2. 0x2 & 0x31 is 0, so
        // the empty view is skipped, while 0x2 & 0x32 is non-zero, so the list and button
        // visibility are refreshed.
        if ((dirtyFlags & 0x31L) != 0) {



                if (RunPeopleItem != null) {
                    RunPeopleItemEmptyState1 = RunPeopleItem.emptyVisibility;
                }
                // Slot 0 routes emptyVisibility changes to onEmptyStateChanged; a null value drops
                // the earlier registration.
                updateRegistration(0, RunPeopleItemEmptyState1);


                if (RunPeopleItemEmptyState1 != null) {
                    // read RunPeopleItem.emptyVisibility.get()
                    RunPeopleItemEmptyState = RunPeopleItemEmptyState1.get();
                }
        }
        // The adapter and listener are read without registration, so they refresh only on a new
        // item or a full invalidation.
        if ((dirtyFlags & 0x30L) != 0 && RunPeopleItem != null) {

                    // read RunPeopleItem.adapter
                    RunPeopleItemRunpeopleListAdapter = RunPeopleItem.adapter;

                    if (this.mAndroidViewViewOnClickListener == null) {
                        runPeopleItemViewOnClickListenerAndroidViewViewOnClickListener = this.mAndroidViewViewOnClickListener = new RunPeopleClickListener();
                    } else {
                        runPeopleItemViewOnClickListenerAndroidViewViewOnClickListener = this.mAndroidViewViewOnClickListener;
                    }
                runPeopleItemViewOnClickListenerAndroidViewViewOnClickListener = runPeopleItemViewOnClickListenerAndroidViewViewOnClickListener.bind(RunPeopleItem);
        }
        if ((dirtyFlags & 0x32L) != 0) {



                if (RunPeopleItem != null) {
                    // read RunPeopleItem.listVisibility
                    RunPeopleItemListVisibility1 = RunPeopleItem.listVisibility;
                }
                // Slot 1 routes listVisibility changes to onListVisibilityChanged and bit 0x2.
                updateRegistration(1, RunPeopleItemListVisibility1);


                if (RunPeopleItemListVisibility1 != null) {
                    // read RunPeopleItem.listVisibility.get()
                    RunPeopleItemListVisibility = RunPeopleItemListVisibility1.get();
                }
        }
        // Runs even for a null item, which removes the adapter and the button listener.
        if ((dirtyFlags & 0x30L) != 0) {

            this.button.setOnClickListener(runPeopleItemViewOnClickListenerAndroidViewViewOnClickListener);
            this.recyclerView.setAdapter(RunPeopleItemRunpeopleListAdapter);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Button and list share one visibility value, so they hide and show together.
            this.button.setVisibility(RunPeopleItemListVisibility);
            this.recyclerView.setVisibility(RunPeopleItemListVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // mboundView1 is the empty-data layout and takes the raw int from emptyVisibility.
            this.mboundView1.setVisibility(RunPeopleItemEmptyState);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Runs only on 0x8 or 0x20, so replacing the run-people item leaves the search title
            // alone.
            this.searchTitle.setViewModel(Business);
        }
        // Flushes the included search title's pending bindings in this pass.
        executeBindingsOn(searchTitle);
    }
    /**
     * Forwards clicks to the item's onClick. bind returns null for a null item, so the button
     * then gets no listener.
     */
    public static class RunPeopleClickListener implements android.view.View.OnClickListener{
        /**
         * The item from the last bind call, kept between passes.
         */
        private RunPeopleViewModel runPeopleItem;
        public RunPeopleClickListener bind(RunPeopleViewModel runPeopleItem) {
            this.runPeopleItem = runPeopleItem;
            return this.runPeopleItem == null ? null : this;
        }
        @Override
        public void onClick(View v) {
            // Hands the clicked view to the current item.
            this.runPeopleItem.onClick(v);
        }
    }
}
