/*
 * Binds the performance query layout. It looks up ten view slots, copies six observable values
 * from an area picker model onto header text colors, visibilities and the empty-state text, and
 * sends clicks on five views to the model's onClick. Each observable is registered as local field
 * 0 to 5; a change sets one low bit in dirtyFlags, and setting the model sets 0x40.
 * executeBindings takes and clears the flags, then runs only the blocks whose masks include those
 * bits, with 0x80 forcing all of them.
 */
package com.velroza.yxb.databinding;

import android.view.View;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.performancequery.area.AreaPicker;

public class PerformanceQueryBindingImpl extends com.velroza.yxb.databinding.PerformanceQueryBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // There are no included layouts. Three views are found by id and placed in slots 7, 8 and
        // 9, while tagged views fill slots 0 to 6.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.tab_relative, 7);
        viewIdMap.put(R.id.imagetab, 8);
        viewIdMap.put(R.id.address_list, 9);
    }

    // bits 0x1-0x20: observed model fields, 0x40: model, 0x80: full rebind
    private long dirtyFlags = -1;

    private final android.widget.LinearLayout rootLayout;
    /**
     * Created on the first bind with a non-null model, then reused, with bind pointing it at the
     * current model.
     */
    private PerformanceClickHandler clickHandler;

    public PerformanceQueryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private PerformanceQueryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one per observable registered in executeBindings. Slot order differs
        // from field order: 5 is totalText, 4 averageText, 6 countText, 8 the up icon, 2 the down
        // icon, 3 rankText, 7 the header, 1 emptyText, 9 the list.
        super(bindingComponent, root, 6
            , (android.widget.ListView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Only the tagged views have their tags cleared. The header, up icon and list in the
        // id-mapped slots are skipped.
        this.totalText.setTag(null);
        this.averageText.setTag(null);
        this.countText.setTag(null);
        this.sortDownIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rankText.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with only the full-rebind bit 0x80 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is in every mask in executeBindings, so this bit alone updates every bound
            // view.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // There is no included binding here, so this binding's own flags alone decide.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is handled, and any other id returns false.
        if (17 == variableId) {
            setPerformanceViewModel((AreaPicker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPerformanceViewModel(AreaPicker PerformanceViewModel) {
        this.performanceViewModel = PerformanceViewModel;
        synchronized(this) {
            // 0x40 is also in every mask, so a new or null model refreshes all colors,
            // visibilities, the hint text and the click listeners.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n is the observable registered as n in executeBindings, and its handler sets
        // bit 1<<n: 0 areaTextColor 0x1, 1 provinceTextColor 0x2, 2 cityTextColor 0x4, 3
        // cityArrowVisibility 0x8, 4 areaHint 0x10, 5 provinceArrowVisibility 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotal((android.databinding.ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCount((android.databinding.ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelPending((android.databinding.ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelRefresh((android.databinding.ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelVisible((android.databinding.ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTotal(android.databinding.ObservableField<Integer> ViewModelTotal, int fieldId) {
        // Reacts only to BR._all, which is sent when the whole value changes. Other ids return
        // false and cause no rebind.
        if (fieldId == com.velroza.yxb.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(android.databinding.ObservableField<Integer> ViewModelCount, int fieldId) {
        if (fieldId == com.velroza.yxb.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPending(android.databinding.ObservableField<Integer> ViewModelPending, int fieldId) {
        if (fieldId == com.velroza.yxb.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefresh(android.databinding.ObservableField<Integer> ViewModelRefresh, int fieldId) {
        if (fieldId == com.velroza.yxb.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == com.velroza.yxb.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(android.databinding.ObservableField<Integer> ViewModelVisible, int fieldId) {
        if (fieldId == com.velroza.yxb.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step, so a change arriving mid-pass is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.velroza.yxb.biz.performancequery.area.AreaPicker performanceViewModel = this.performanceViewModel;
        android.databinding.ObservableField<String> performanceViewModelTitle = null;
        int provinceArrowVisibilityGetValue = 0;
        int provinceTextColorGetValue = 0;
        int cityTextColorGetValue = 0;
        int cityArrowVisibilityGetValue = 0;
        int areaTextColorGetValue = 0;
        java.lang.String performanceViewModelTitleGet = null;
        PerformanceClickHandler performanceViewModelOnClick = null;
        android.databinding.ObservableField<Integer> performanceViewModelCityArrowVisibility = null;
        android.databinding.ObservableField<Integer> performanceViewModelProvinceArrowVisibility = null;
        android.databinding.ObservableField<Integer> performanceViewModelAreaTextColor = null;
        android.databinding.ObservableField<Integer> performanceViewModelCityTextColor = null;
        android.databinding.ObservableField<Integer> performanceViewModelProvinceTextColor = null;

        // Mask 0xc1 is the full rebind 0x80, the model 0x40 and areaTextColor 0x1. If only
        // areaTextColor changes, the flags are 0x1, so only this read and the totalText color
        // setter run.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (performanceViewModel != null) {
                    // read performanceViewModel.areaTextColor
                    performanceViewModelAreaTextColor = performanceViewModel.areaTextColor;
                }
                // Registering null when the model is null removes the listener from an earlier
                // model. safeUnbox then turns a missing or null value into 0.
                updateRegistration(0, performanceViewModelAreaTextColor);


                // read safeUnbox(performanceViewModel.areaTextColor.get())
                areaTextColorGetValue = safeUnbox(performanceViewModelAreaTextColor != null ? performanceViewModelAreaTextColor.get() : null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                if (performanceViewModel != null) {
                    // read performanceViewModel.provinceTextColor
                    performanceViewModelProvinceTextColor = performanceViewModel.provinceTextColor;
                }
                updateRegistration(1, performanceViewModelProvinceTextColor);


                // read safeUnbox(performanceViewModel.provinceTextColor.get())
                provinceTextColorGetValue = safeUnbox(performanceViewModelProvinceTextColor != null ? performanceViewModelProvinceTextColor.get() : null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                if (performanceViewModel != null) {
                    // read performanceViewModel.cityTextColor
                    performanceViewModelCityTextColor = performanceViewModel.cityTextColor;
                }
                updateRegistration(2, performanceViewModelCityTextColor);


                // read safeUnbox(performanceViewModel.cityTextColor.get())
                cityTextColorGetValue = safeUnbox(performanceViewModelCityTextColor != null ? performanceViewModelCityTextColor.get() : null);
        }
        // This value ends up as totalText's visibility, under the same mask 0xc8.
        if ((dirtyFlags & 0xc8L) != 0) {

                if (performanceViewModel != null) {
                    // read performanceViewModel.cityArrowVisibility
                    performanceViewModelCityArrowVisibility = performanceViewModel.cityArrowVisibility;
                }
                updateRegistration(3, performanceViewModelCityArrowVisibility);


                // read safeUnbox(performanceViewModel.cityArrowVisibility.get())
                cityArrowVisibilityGetValue = safeUnbox(performanceViewModelCityArrowVisibility != null ? performanceViewModelCityArrowVisibility.get() : null);
        }
        // areaHint is the only String observable, so with no model or no value the empty-state
        // text is set to null.
        if ((dirtyFlags & 0xd0L) != 0) {

                if (performanceViewModel != null) {
                    // read performanceViewModel.areaHint
                    performanceViewModelTitle = performanceViewModel.areaHint;
                }
                updateRegistration(4, performanceViewModelTitle);


                if (performanceViewModelTitle != null) {
                    // read performanceViewModel.areaHint.get()
                    performanceViewModelTitleGet = performanceViewModelTitle.get();
                }
        }
        // Mask 0xe0 is 0x80, 0x40 and 0x20, and this value becomes averageText's visibility.
        if ((dirtyFlags & 0xe0L) != 0) {

                if (performanceViewModel != null) {
                    // read performanceViewModel.provinceArrowVisibility
                    performanceViewModelProvinceArrowVisibility = performanceViewModel.provinceArrowVisibility;
                }
                updateRegistration(5, performanceViewModelProvinceArrowVisibility);


                // read safeUnbox(performanceViewModel.provinceArrowVisibility.get())
                provinceArrowVisibilityGetValue = safeUnbox(performanceViewModelProvinceArrowVisibility != null ? performanceViewModelProvinceArrowVisibility.get() : null);
        }
        // Only the model and full-rebind bits affect the listener. With a null model it stays
        // null, so all five views lose their click listener.
        if ((dirtyFlags & 0xc0L) != 0) {
                if (performanceViewModel != null) {
                    // read performanceViewModel::onClick
                    performanceViewModelOnClick = ((clickHandler == null) ? (clickHandler = new PerformanceClickHandler()) : clickHandler).bind(performanceViewModel);
                }
        }

        // Each setter below uses the same mask as the read block that computed its value, so a
        // skipped read never writes a default 0 over a live value.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.totalText.setTextColor(areaTextColorGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.totalText.setVisibility(cityArrowVisibilityGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // All five views share one listener that passes the clicked view to the model's
            // onClick.
            this.totalText.setOnClickListener(performanceViewModelOnClick);
            this.averageText.setOnClickListener(performanceViewModelOnClick);
            this.countText.setOnClickListener(performanceViewModelOnClick);
            this.sortDownIcon.setOnClickListener(performanceViewModelOnClick);
            this.rankText.setOnClickListener(performanceViewModelOnClick);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.averageText.setTextColor(cityTextColorGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.averageText.setVisibility(provinceArrowVisibilityGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.rankText.setTextColor(provinceTextColorGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The binding adapter's setText leaves the view alone when the new text equals the
            // current one.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, performanceViewModelTitleGet);
        }
    }

    /**
     * Reusable listener that forwards each click to whichever area picker was last bound.
     */
    public static class PerformanceClickHandler implements android.view.View.OnClickListener{
        private com.velroza.yxb.biz.performancequery.area.AreaPicker value;

        public PerformanceClickHandler bind(com.velroza.yxb.biz.performancequery.area.AreaPicker value) {
            this.value = value;
            // Returns null for a null picker, so the view's click listener is cleared.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.onClick(arg0);
        }
    }
}
