/*
 * Fills the account security screen from a SafetyCenterViewModel: maskedMobile goes into the
 * summary TextView, and toolbar goes into the nested title binding. Setters and listener callbacks
 * only set bits in dirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the lock and re-reads only the values whose mask matches. The bits are 0x1 for a
 * maskedMobile change, 0x2 for a title binding change, 0x4 for a replaced view model and 0x8 for a
 * full invalidate. The nested title binding runs at the end of every pass.
 */
package com.velroza.yxb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.BR;
import com.velroza.yxb.biz.personalcenter.password.SafetyCenterViewModel;

public class AccountSecurityLayoutBindingImpl extends AccountSecurityLayoutBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the root, 1 the summary text, 2 the included title, and 3 and
        // 4 the phone and password rows found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0, new String[] {"layout_title"},
            new int[] {2},
            new int[] {com.velroza.yxb.R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.velroza.yxb.R.id.phone_linear, 3);
        sViewsWithIds.put(com.velroza.yxb.R.id.password_linear, 4);
    }

    // one bit per observed field and one for the view model; the top bit forces a full rebind
    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;
    private final TextView summaryText;

    public AccountSecurityLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AccountSecurityLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // A localFieldCount of 2 matches the two local field ids that onFieldChange handles: 0 for
        // maskedMobile and 1 for the title binding.
        super(bindingComponent, root, 2
            , (LayoutTitleBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.summaryText = (TextView) bindings[1];
        this.summaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies both masks in executeBindings (0xd and 0xc), so the next
                // pass re-reads every value. The title is invalidated separately because its own
                // flags are not held here.
                dirtyFlags = 0x8L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((SafetyCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SafetyCenterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model causes the text and toolbar to be re-read
            // and moves the listener onto the new model's field.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSummary((android.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeLayoutTitle((LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSummary(android.databinding.ObservableField<String> ViewModelSummary, int fieldId) {
        // Only BR._all marks the text dirty; any other property id returns false and schedules
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle(LayoutTitleBinding LayoutTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the flags and zeroing them under the lock means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SafetyCenterViewModel viewModel = this.viewModel;

                android.databinding.ObservableField<String> viewModelSummary = null;
                java.lang.String viewModelSummaryGet = null;
                com.velroza.yxb.ui.core.TitleBarViewModel viewModelToolbar = null;

        // 0xd = 0x1 | 0x4 | 0x8. For example, a title-only change leaves dirtyFlags at 0x2, and
        // 0x2 & 0xd is 0, so the text is neither re-read nor rewritten.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.maskedMobile
                    viewModelSummary = viewModel.maskedMobile;
                }
                // Moves the listener for local id 0 onto the current field object; with a null
                // view model the field is null and the previous listener is dropped.
                updateRegistration(0, viewModelSummary);


                if (viewModelSummary != null) {
                    // read viewModel.maskedMobile.get()
                    viewModelSummaryGet = viewModelSummary.get();
                }
        }
        // 0xc = 0x4 | 0x8: toolbar is a plain field with no listener, so it is re-read only when
        // the view model is replaced or everything is invalidated.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolbar
                    viewModelToolbar = viewModel.toolbar;
                }
        }

        if ((dirtyFlags & 0xcL) != 0) {

            this.layoutTitle.setViewModel(viewModelToolbar);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, viewModelSummaryGet);
        }
        executeBindingsOn(layoutTitle);
    }
}
