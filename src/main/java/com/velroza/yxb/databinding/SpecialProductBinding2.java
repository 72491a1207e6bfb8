/*
 * Binds a product screen layout to a SpecialProductHomeViewModel: three Boolean observables drive
 * the selected state of three layouts, and a Drawable observable sets the hero image. mapBindings
 * fills thirteen slots, eight of them located by the ids in the static block, and the private
 * constructor passes eleven of them to SpecialProductBindingBase. A field change sets one dirty
 * bit per slot (0x1 to 0x8), a new model sets 0x10 and invalidateAll sets 0x20; executeBindings
 * then re-reads and re-registers only the matching observables and updates only their views.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velroza.yxb.R;
import com.velroza.yxb.widget.ScrollableLayout;
import com.velroza.yxb.widget.circulatoryview.CirculatoryViewPager;
import com.sollavex.kkmy.widget.MyGridView;

public class SpecialProductBinding2 extends SpecialProductBindingBase {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id fixes a view's index in the binding array; index 0 is the root, and indices 1 to
        // 4 are filled by mapBindings from the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollableLayout, 5);
        sViewsWithIds.put(R.id.cvp, 6);
        sViewsWithIds.put(R.id.goods_linear, 7);
        sViewsWithIds.put(R.id.gridview, 8);
        sViewsWithIds.put(R.id.tab_linear, 9);
        sViewsWithIds.put(R.id.filter_linear, 10);
        sViewsWithIds.put(R.id.fragment_container, 11);
        sViewsWithIds.put(R.id.filter_container, 12);
    }

    // views
    private final RelativeLayout rootLayout;
    private final ImageView heroImage;
    // runtime
    private long mDirtyFlags = -1L;

    public SpecialProductBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SpecialProductBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, matching local ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (CirculatoryViewPager) bindings[6]
                , (LinearLayout) bindings[1]
                , (FrameLayout) bindings[12]
                , (LinearLayout) bindings[10]
                , (FrameLayout) bindings[11]
                , (LinearLayout) bindings[7]
                , (MyGridView) bindings[8]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[2]
                , (ScrollableLayout) bindings[5]
                , (LinearLayout) bindings[9]
        );
        // Clears the tags on the root and on the four views that receive bound values.
        this.bannerLayout.setTag(null);
        this.emptyLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.heroImage = (ImageView) bindings[3];
        this.heroImage.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies in every mask tested in executeBindings, so the first pass sets all four
            // views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Other ids return false; a value under 17 that is not a SpecialProductHomeViewModel fails
        // the cast with ClassCastException.
        if (17 == variableId) {
            setViewModel((com.velroza.yxb.biz.specialproduct.model.SpecialProductHomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.velroza.yxb.biz.specialproduct.model.SpecialProductHomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is in every per-field mask, so the next pass reads all four fields from the new
            // model and moves each registration to it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot order follows the registrations in executeBindings: 0 incomeSelected, 1 salesArrow,
        // 2 defaultSelected, 3 filterSelected; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFlag((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelIcon((ObservableField<Drawable>) object, fieldId);
            case 2:
                return onChangeViewModelEnabled((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelSelected((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Counts only fieldId 0, which is sent when the observable's value is replaced; returning true
     * makes the binding request a rebind.
     */
    private boolean onChangeViewModelFlag(ObservableField<Boolean> viewModelFlag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIcon(ObservableField<Drawable> viewModelIcon, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelEnabled(ObservableField<Boolean> viewModelEnabled, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSelected(ObservableField<Boolean> viewModelSelected, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Example: filterSelected.set(true) makes onChangeViewModelSelected set 0x8. In the next pass
     * 0x3f and 0x38 match while 0x31, 0x32 and 0x34 do not, so only slot 3 is re-registered and
     * only contentLayout.setSelected(true) runs.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so changes during this pass raise new bits
        // and another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelFlagGet = false;
        boolean viewModelEnabledGet = false;
        boolean viewModelSelectedGet = false;
        ObservableField<Boolean> viewModelIncomeSelected = null;
        ObservableField<Drawable> viewModelSalesArrow = null;
        com.velroza.yxb.biz.specialproduct.model.SpecialProductHomeViewModel viewModel = this.viewModel;
        android.graphics.drawable.Drawable viewModelIconGet = null;
        ObservableField<Boolean> viewModelDefaultSelected = null;
        ObservableField<Boolean> viewModelFilterSelected = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelIncomeSelected = viewModel.incomeSelected;
                }
                updateRegistration(0, viewModelIncomeSelected);

                if (viewModelIncomeSelected != null) {
                    // safeUnbox turns a null Boolean into false, so a missing value, like a null
                    // model, leaves the layout unselected.
                    viewModelFlagGet = safeUnbox(viewModelIncomeSelected.get());
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelSalesArrow = viewModel.salesArrow;
                }
                // Passing null here releases any observable held in this slot from an earlier
                // model.
                updateRegistration(1, viewModelSalesArrow);

                if (viewModelSalesArrow != null) {
                    viewModelIconGet = viewModelSalesArrow.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelDefaultSelected = viewModel.defaultSelected;
                }
                updateRegistration(2, viewModelDefaultSelected);

                if (viewModelDefaultSelected != null) {
                    viewModelEnabledGet = safeUnbox(viewModelDefaultSelected.get());
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelFilterSelected = viewModel.filterSelected;
                }
                updateRegistration(3, viewModelFilterSelected);

                if (viewModelFilterSelected != null) {
                    viewModelSelectedGet = safeUnbox(viewModelFilterSelected.get());
                }
            }
        }
        // bannerLayout follows defaultSelected, emptyLayout follows incomeSelected and
        // contentLayout follows filterSelected; each update runs only when its own mask matches.
        if ((dirtyFlags & 0x34L) != 0) {
            this.bannerLayout.setSelected(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.emptyLayout.setSelected(viewModelFlagGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A null drawable, from a null model or an unset salesArrow, clears the image.
            ImageViewBindingAdapter.setImageDrawable(this.heroImage, viewModelIconGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.contentLayout.setSelected(viewModelSelectedGet);
        }
    }
}
