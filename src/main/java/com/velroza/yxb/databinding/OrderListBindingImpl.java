/*
 * Binds an order list screen made of a root layout, an empty-data view, a recycler list and an
 * included title bar, filling them from an order search result model. Setting the model, or a
 * change in one of its two observed visibility values, sets bits in dirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits in one synchronized step and updates
 * only the views whose mask overlaps them. The included title binding is invalidated, checked for
 * pending work and executed together with this one.
 */
package com.velroza.yxb.databinding;

import android.view.View;

import com.velroza.yxb.R;

public class OrderListBindingImpl extends com.velroza.yxb.databinding.TitledRecyclerBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // The slot table has 4 entries. The root (slot 0) includes layout_title, and its binding
        // goes into slot 3, which the constructor casts to the title binding.
        includedLayouts.setIncludes(0, new String[]{"layout_title"}, new int[]{3}, new int[]{R.layout.layout_title});
        viewIdMap = null;
    }

    // bits: 0x1 empty visibility, 0x2 list visibility, 0x4 title layout, 0x8 model, 0x10 full rebind
    private long dirtyFlags = -1;

    private final android.widget.RelativeLayout rootLayout;
    private final com.velroza.yxb.widget.EmptyDataLayout emptyLayout;

    public OrderListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree and returns the 4-slot array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private OrderListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 3, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.velroza.yxb.databinding.LayoutTitleBinding) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyLayout = (com.velroza.yxb.widget.EmptyDataLayout) bindings[1];
        this.emptyLayout.setTag(null);
        this.orderList.setTag(null);
        setRootTag(root);
        // dirtyFlags starts at -1, and invalidateAll narrows it to the full-rebind bit 0x10 before
        // scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns instead of OR-ing. 0x10 is in every mask used by executeBindings (0x19,
            // 0x18, 0x1a), so this single bit forces every view update.
            dirtyFlags = 0x10L;
        }
        // The included title binding keeps its own flags, so it has to be invalidated separately.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding counts too, even when this binding's own
        // flags are zero.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is accepted. Any other id returns false, telling the caller nothing
        // was set.
        if (17 == variableId) {
            setMemberOrderModel((com.velroza.yxb.biz.membermanage.viewmodel.OrderSearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMemberOrderModel(com.velroza.yxb.biz.membermanage.viewmodel.OrderSearchResultViewModel MemberOrderModel) {
        this.memberOrderModel = MemberOrderModel;
        synchronized(this) {
            // Bit 0x8 appears in the 0x19, 0x18 and 0x1a masks, so a new or null model refreshes
            // the adapter, the title bar and both visibilities.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 is the model's
        // emptyVisible and 1 its contentVisible. Returning true makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderCount((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeEmptyState((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeTitleLayout((com.velroza.yxb.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderCount(android.databinding.ObservableInt OrderCount, int fieldId) {
        // Only a whole-value change (BR._all) sets the bit. Any other field id returns false and
        // causes no rebind.
        if (fieldId == com.velroza.yxb.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(android.databinding.ObservableInt EmptyState, int fieldId) {
        if (fieldId == com.velroza.yxb.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.velroza.yxb.databinding.LayoutTitleBinding TitleLayout, int fieldId) {
        if (fieldId == com.velroza.yxb.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags under the lock means changes arriving during this
        // pass set fresh bits and trigger a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int contentVisibility = 0;
        com.velroza.yxb.biz.membermanage.viewmodel.OrderSearchResultViewModel memberOrderModel = this.memberOrderModel;
        com.velroza.yxb.biz.myclient.adapter.OrderListAdapter memberOrderModelListAdapter = null;
        android.databinding.ObservableInt memberOrderModelEmptyVisibility = null;
        int emptyVisibility = 0;
        android.databinding.ObservableInt memberOrderModelContentVisibility = null;
        com.velroza.yxb.ui.core.TitleBarViewModel memberOrderModelTitleBar = null;

        // This block runs for bit 0x10, 0x8 or 0x1. For example, if only emptyVisible changes, the
        // flags are 0x1, so this block and its setVisibility run while the 0x18 and 0x1a blocks
        // are skipped.
        if ((dirtyFlags & 0x19L) != 0) {

                if (memberOrderModel != null) {
                    // read memberOrderModel.emptyVisible
                    memberOrderModelEmptyVisibility = memberOrderModel.emptyVisible;
                }
                // Re-registers local field 0 on the current observable, or on null when there is
                // no model. In that case emptyVisibility keeps its default 0, which setVisibility
                // treats as VISIBLE.
                updateRegistration(0, memberOrderModelEmptyVisibility);


                if (memberOrderModelEmptyVisibility != null) {
                    // read memberOrderModel.emptyVisible.get()
                    emptyVisibility = memberOrderModelEmptyVisibility.get();
                }
        }
        // The adapter and title bar are plain fields, not observables, so they are reread only on
        // a model change or a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {

                if (memberOrderModel != null) {
                    // read memberOrderModel.adapter
                    memberOrderModelListAdapter = memberOrderModel.adapter;
                    // read memberOrderModel.titleBar
                    memberOrderModelTitleBar = memberOrderModel.titleBar;
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (memberOrderModel != null) {
                    // read memberOrderModel.contentVisible
                    memberOrderModelContentVisibility = memberOrderModel.contentVisible;
                }
                updateRegistration(1, memberOrderModelContentVisibility);


                if (memberOrderModelContentVisibility != null) {
                    // read memberOrderModel.contentVisible.get()
                    contentVisibility = memberOrderModelContentVisibility.get();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null model passes null for both the title view model and the adapter.
            this.titleLayout.setViewModel(memberOrderModelTitleBar);
            this.orderList.setAdapter(memberOrderModelListAdapter);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.emptyLayout.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.orderList.setVisibility(contentVisibility);
        }
        // Runs the included title binding's pending work in the same pass, after this layout's own
        // views are set.
        executeBindingsOn(titleLayout);
    }
}
