/*
 * Binds a screen made of an included title bar and a RecyclerView to a BankSelectViewModel.
 * Setting the view model or calling invalidateAll sets bits in pendingFlags and asks for a rebind.
 * executeBindings later takes and clears those bits, copies the view model's adapter, layout
 * manager and title bar model onto the views, and then runs the title binding's own pending work.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.cash.adapter.BankListAdapter;
import com.velroza.yxb.biz.cash.viewmodel.BankSelectViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

public class BankListBinding extends ListBindingBase {

    /**
     * Three binding slots: the root at 0, the RecyclerView at 1 and the included layout_title at
     * 2, matching the indexes the constructor reads from mapBindings.
     */
    private static final IncludedLayouts bindingInfo = new IncludedLayouts(3);
    private static final SparseIntArray viewIds;

    static {
        bindingInfo.setIncludes(0, new String[]{"layout_title"}, new int[]{2}, new int[]{R.layout.layout_title});
        viewIds = null;
    }

    /**
     * Bit 1 is a change reported by the title binding, bit 2 a new view model and bit 4 a full
     * invalidation; mask 6 in executeBindings covers the last two.
     */
    private long pendingFlags;
    private final LinearLayout rootLayout;


    public BankListBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, bindingInfo, viewIds));
    }

    private BankListBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1
                , (LayoutTitleBinding) bindings[2]
                , (RecyclerView) bindings[1]
        );
        // Any value works here because invalidateAll below overwrites it with 4.
        this.pendingFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the single full-refresh
            // bit.
            pendingFlags = 4L;
        }
        this.titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        if (this.titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((BankSelectViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BankSelectViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            pendingFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBinding((LayoutTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBinding(LayoutTitleBinding TitleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set by another thread during binding stay
            // for the next pass instead of being lost.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        LinearLayoutManager viewModelLayoutManager = null;
        TitleBarViewModel viewModelTitleBar = null;
        BankSelectViewModel viewModel = this.viewModel;
        BankListAdapter viewModelBankAdapter = null;

        if ((dirtyFlags & 6) != 0) {


                // A null view model leaves all three values null, which clears the title model,
                // adapter and layout manager below.
                if (viewModel != null) {
                    // read viewModel.bankAdapter
                    viewModelBankAdapter = viewModel.bankAdapter;
                    // read viewModel.titleBar
                    viewModelTitleBar = viewModel.titleBar;
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.layoutManager;
                }
        }
        // The adapter and layout manager are plain fields read without any registration, so
        // replacing them on the view model shows only after setViewModel or invalidateAll.
        // Example: flags 2 gives 2 & 6 = 2 and they are set; flags 1 gives 1 & 6 = 0, so only
        // executeBindingsOn runs.
        if ((dirtyFlags & 6) != 0) {
            this.titleBinding.setViewModel(viewModelTitleBar);
            this.recyclerView.setAdapter(viewModelBankAdapter);
            this.recyclerView.setLayoutManager(viewModelLayoutManager);
        }
        executeBindingsOn(titleBinding);
    }
}
