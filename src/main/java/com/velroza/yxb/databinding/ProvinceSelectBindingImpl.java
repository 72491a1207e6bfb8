/*
 * Binds the province selection screen. It fills a list adapter, a confirm click listener, a
 * summary text and two visibilities from a province detail presenter, and passes a search view
 * model to the included search title. Setting either variable, or a change in one of the
 * presenter's three observed values, sets a bit in dirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits under a lock, runs only the blocks whose masks overlap
 * them, then executes the search title's own pending bindings.
 */
package com.velroza.yxb.databinding;

import android.view.View;

import com.velroza.yxb.R;

public class ProvinceSelectBindingImpl extends com.velroza.yxb.databinding.ProvinceSelectBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        // Nine slots. The root includes layout_search_title into slot 6, and two views found by id
        // go into slots 7 and 8.
        includedLayouts.setIncludes(0, new String[]{"layout_search_title"}, new int[]{6}, new int[]{R.layout.layout_search_title});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.tv_acount_title, 7);
        viewIdMap.put(R.id.check_all, 8);
    }

    // bits: 0x1 empty visibility, 0x2 list visibility, 0x4 search title, 0x8 summary,
    // 0x10 view model, 0x20 presenter, 0x40 full rebind
    private long dirtyFlags = -1;

    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.LinearLayout contentLayout;
    private final android.widget.TextView titleText;
    private final com.velroza.yxb.widget.EmptyDataLayout emptyLayout;
    /**
     * Created on the first bind with a non-null presenter and reused afterwards.
     */
    private ProvinceClickHandler clickHandler;

    public ProvinceSelectBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private ProvinceSelectBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, ids 0 to 3. Slot 7, found by id, becomes emptyText, slot 8 the
        // select-all checkbox, slot 4 the confirm button and slot 3 the list.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[4]
            , (android.widget.CheckBox) bindings[8]
            , (com.velroza.yxb.databinding.SearchTitleBinding) bindings[6]
            , (android.widget.ListView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.confirmButton.setTag(null);
        this.provinceList.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.emptyLayout = (com.velroza.yxb.widget.EmptyDataLayout) bindings[5];
        this.emptyLayout.setTag(null);
        setRootTag(root);
        // Narrows the initial -1 to the full-rebind bit 0x40 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L;
        }
        // The search title keeps its own flags, so it is invalidated along with this binding.
        searchTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included search title counts as pending here too.
        if (searchTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 5 selects the search view model and id 17 the presenter, while any other id returns
        // false.
        if (5 == variableId) {
            setViewModel((com.velroza.yxb.ui.core.SearchViewModel) variable);
        }
        else if (17 == variableId) {
            setProvinceSelectViewModel((com.velroza.yxb.biz.provinceselect.viewmodel.ProvinceDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.velroza.yxb.ui.core.SearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 appears only in mask 0x50, so a new search view model rebinds just the search
            // title.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setProvinceSelectViewModel(com.velroza.yxb.biz.provinceselect.viewmodel.ProvinceDetailPresenter ProvinceSelectViewModel) {
        this.provinceSelectViewModel = ProvinceSelectViewModel;
        synchronized(this) {
            // 0x20 is in masks 0x61, 0x60, 0x62 and 0x68 but not 0x50, so a new presenter
            // refreshes the list, confirm button, content, summary and empty layout while leaving
            // the search title alone.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 3 match the updateRegistration calls for emptyViewVisibility,
        // listVisibility and summary, setting bits 0x1, 0x2 and 0x8. Id 2 sets 0x4, which no mask
        // in executeBindings includes.
        switch (localFieldId) {
            case 0 :
                return onChangeCount((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVisibility((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeSearchTitle((com.velroza.yxb.databinding.SearchTitleBinding) object, fieldId);
            case 3 :
                return onChangeTitle((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCount(android.databinding.ObservableInt Count, int fieldId) {
        // Only a whole-value change (BR._all) sets the bit. Other ids return false and do not
        // trigger a rebind.
        if (fieldId == com.velroza.yxb.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibility(android.databinding.ObservableInt Visibility, int fieldId) {
        if (fieldId == com.velroza.yxb.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchTitle(com.velroza.yxb.databinding.SearchTitleBinding SearchTitle, int fieldId) {
        if (fieldId == com.velroza.yxb.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(android.databinding.ObservableField<String> Title, int fieldId) {
        if (fieldId == com.velroza.yxb.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together keeps any change that arrives during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.velroza.yxb.ui.core.SearchViewModel viewModel = this.viewModel;
        com.velroza.yxb.biz.provinceselect.viewmodel.ProvinceDetailPresenter provinceSelectViewModel = this.provinceSelectViewModel;
        int provinceSelectViewModelEmptyViewVisibility = 0;
        java.lang.String provinceSelectViewModelSummary = null;
        int provinceSelectViewModelListVisibility = 0;
        com.velroza.yxb.biz.provinceselect.adapter.CitySelectAdapter provinceSelectViewModelCityAdapter = null;
        ProvinceClickHandler provinceSelectViewModelOnClick = null;
        android.databinding.ObservableField<String> provinceSelectViewModelSummary1 = null;
        android.databinding.ObservableInt provinceSelectViewModelEmptyViewVisibility1 = null;
        android.databinding.ObservableInt provinceSelectViewModelListVisibility1 = null;

        // Mask 0x61 is the full rebind, the presenter, or emptyViewVisibility. If only that value
        // changes, the flags are 0x1, so this block and the emptyLayout setter run alone.
        if ((dirtyFlags & 0x61L) != 0) {

                if (provinceSelectViewModel != null) {
                    // read provinceSelectViewModel.emptyViewVisibility
                    provinceSelectViewModelEmptyViewVisibility1 = provinceSelectViewModel.emptyViewVisibility;
                }
                // Re-registers local field 0 on the current observable, or on null without a
                // presenter. In that case the visibility stays 0, which means VISIBLE.
                updateRegistration(0, provinceSelectViewModelEmptyViewVisibility1);


                if (provinceSelectViewModelEmptyViewVisibility1 != null) {
                    // read provinceSelectViewModel.emptyViewVisibility.get()
                    provinceSelectViewModelEmptyViewVisibility = provinceSelectViewModelEmptyViewVisibility1.get();
                }
        }
        // The adapter and click handler are plain reads, so only a presenter change or a full
        // rebind refreshes them. With no presenter both stay null.
        if ((dirtyFlags & 0x60L) != 0) {

                if (provinceSelectViewModel != null) {
                    // read provinceSelectViewModel.cityAdapter
                    provinceSelectViewModelCityAdapter = provinceSelectViewModel.cityAdapter;
                    // read provinceSelectViewModel::onClick
                    provinceSelectViewModelOnClick = ((clickHandler == null) ? (clickHandler = new ProvinceClickHandler()) : clickHandler).bind(provinceSelectViewModel);
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (provinceSelectViewModel != null) {
                    // read provinceSelectViewModel.listVisibility
                    provinceSelectViewModelListVisibility1 = provinceSelectViewModel.listVisibility;
                }
                // Local field 1 follows the same pattern for the content list's visibility under
                // mask 0x62.
                updateRegistration(1, provinceSelectViewModelListVisibility1);


                if (provinceSelectViewModelListVisibility1 != null) {
                    // read provinceSelectViewModel.listVisibility.get()
                    provinceSelectViewModelListVisibility = provinceSelectViewModelListVisibility1.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (provinceSelectViewModel != null) {
                    // read provinceSelectViewModel.summary
                    provinceSelectViewModelSummary1 = provinceSelectViewModel.summary;
                }
                // The summary string is observed as local field 3. If the presenter or the value
                // is missing, titleText gets null.
                updateRegistration(3, provinceSelectViewModelSummary1);


                if (provinceSelectViewModelSummary1 != null) {
                    // read provinceSelectViewModel.summary.get()
                    provinceSelectViewModelSummary = provinceSelectViewModelSummary1.get();
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // A null listener and a null adapter are set when there is no presenter.
            this.confirmButton.setOnClickListener(provinceSelectViewModelOnClick);
            this.provinceList.setAdapter(provinceSelectViewModelCityAdapter);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Runs on the full-rebind or search view model bits only.
            this.searchTitle.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.contentLayout.setVisibility(provinceSelectViewModelListVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, provinceSelectViewModelSummary);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.emptyLayout.setVisibility(provinceSelectViewModelEmptyViewVisibility);
        }
        // Runs the included search title's pending bindings after this layout's own views are
        // updated.
        executeBindingsOn(searchTitle);
    }

    /**
     * Reusable listener that forwards the confirm button's click to whichever presenter was last
     * bound.
     */
    public static class ProvinceClickHandler implements android.view.View.OnClickListener{
        private com.velroza.yxb.biz.provinceselect.viewmodel.ProvinceDetailPresenter value;

        public ProvinceClickHandler bind(com.velroza.yxb.biz.provinceselect.viewmodel.ProvinceDetailPresenter value) {
            this.value = value;
            // Returns null for a null presenter, so the button's click listener is cleared.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.onClick(arg0);
        }
    }
}
