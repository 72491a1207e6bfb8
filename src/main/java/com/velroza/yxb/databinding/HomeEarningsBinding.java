/*
 * Binds a WithdrawalPresenter and an IncomeListPresenter onto an earnings layout and an included
 * personal-info layout. Each setter or observed field change ORs one bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the flags, re-reads only the values
 * whose bits are set, re-registers field observers on the current presenter and pushes the values
 * onto the price view, subtitle and inherited views. The list presenter's loader is handed to the
 * included binding, which is executed in the same pass. One ClickHandler is reused across rebinds
 * to forward clicks from four views to the withdrawal presenter.
 */
package com.velroza.yxb.databinding;

import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.velroza.yxb.biz.home.presenter.IncomeListPresenter;
import com.velroza.yxb.biz.home.presenter.WithdrawalPresenter;
import com.velroza.yxb.ui.core.MessageViewModel;

public class HomeEarningsBinding extends AbstractProductItemBinding  {

    /**
     * Eleven slots, one per entry of the bindings array that mapBindings fills.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Slot 1 (rootLayout) contains an included home_head_personal_info layout whose binding is
        // stored in slot 9.
        includes.setIncludes(1, new String[] {"home_head_personal_info"}, new int[] {9}, new int[] {com.velroza.yxb.R.layout.home_head_personal_info});

        viewsWithIds = new android.util.SparseIntArray();
        // topPanel is found by id, not by tag, and lands in slot 10, which the constructor passes
        // to the superclass as a LinearLayout.
        viewsWithIds.put(com.velroza.yxb.R.id.topPanel, 10);
    }

    /**
     * Created lazily on the first bind with a presenter and kept, so later rebinds only swap the
     * presenter it forwards to.
     */
    private ClickHandler homeViewModelClickHandler;
    // 0x1-0x20: observed fields, 0x40/0x80: variables, 0x100: full rebind
    private long mDirtyFlags = -1L;
    /**
     * Binding of the included personal-info layout; it receives the list presenter's loader and is
     * rebound at the end of executeBindings.
     */
    private final AbstractMessageItemBinding personalInfoBinding;
    private final android.widget.LinearLayout rootLayout;
    private final TextView subtitleText;

    public HomeEarningsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills an 11-slot array using the includes and id
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private HomeEarningsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields are tracked, matching registration slots 0 to 5 used in
        // executeBindings.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[0]
            , (com.velroza.yxb.widget.PriceView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Bound views are located through their layout tags during mapping, so those tags are
        // cleared here; topPanel keeps its tag because it was found by id.
        this.container.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.personalInfoBinding = (AbstractMessageItemBinding) bindings[9];
        // Links the included binding to this one so it is treated as part of this binding.
        setContainedBinding(this.personalInfoBinding);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.priceView.setTag(null);
        this.badgeLayout.setTag(null);
        this.nameView.setTag(null);
        this.specView.setTag(null);
        this.countView.setTag(null);
        this.stockView.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Forces the first bind pass to refresh every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone is enough because every mask tested in executeBindings contains the
                // 0x100 bit.
                this.mDirtyFlags = 0x100L;
        }
        // The included binding is invalidated too, so a full refresh reaches its views as well.
        this.personalInfoBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.personalInfoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown variable ids return false so the caller knows the variable does not belong to
        // this layout.
        switch(variableId) {
            case 19 :
                setHomeViewModel((WithdrawalPresenter) variable);
                return true;
            case 17 :
                setItemViewModel((IncomeListPresenter) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setHomeViewModel(WithdrawalPresenter homeViewModel) {
        // Stores into the inherited homeViewModel field; bit 0x40 makes the next pass re-read
        // every presenter field and rebuild the click listener.
        this.homeViewModel = homeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners registered on this binding for property id 19 before the rebind runs.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setItemViewModel(IncomeListPresenter itemViewModel) {
        // Stores into the inherited homeItemViewModel field; bit 0x80 only affects the loader
        // passed to the included binding.
        this.homeItemViewModel = itemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes; localFieldId is the slot it was registered
     * under by updateRegistration, so slot 0 is availableAmount, 1 bankCardVisibility, 2 tipText,
     * 3 bankCardButtonText, 4 withdrawEnabled and 5 buttonBackground.
     */
    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeViewModelIncomeLabel((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeHomeViewModelIncomeVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeHomeViewModelOrderText((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeHomeViewModelDateText((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeHomeViewModelEnabledFlag((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeHomeViewModelIconDrawable((android.databinding.ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is what ObservableField.set reports for a whole-value change; returning true makes
     * the binding schedule a rebind, while other ids are ignored.
     */
    private boolean onChangeHomeViewModelIncomeLabel(android.databinding.ObservableField<String> HomeViewModelIncomeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelIncomeVisibility(ObservableInt HomeViewModelIncomeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelOrderText(android.databinding.ObservableField<String> HomeViewModelOrderText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelDateText(android.databinding.ObservableField<String> HomeViewModelDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelEnabledFlag(android.databinding.ObservableField<Boolean> HomeViewModelEnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelIconDrawable(android.databinding.ObservableField<Drawable> HomeViewModelIconDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WithdrawalPresenter homeViewModel = this.homeViewModel;
        IncomeListPresenter itemViewModel = this.homeItemViewModel;
        java.lang.String HomeViewModelIncomeLabelGet = null;
        int HomeViewModelIncomeVisibilityGet = 0;
        java.lang.String HomeViewModelOrderTextGet = null;
        java.lang.String HomeViewModelDateTextGet = null;
        ClickHandler homeViewModelClickListener = null;
        boolean HomeViewModelEnabledFlagGet = false;
        android.graphics.drawable.Drawable HomeViewModelIconDrawableGet = null;

        // 0x17f covers the six field bits, the presenter bit 0x40 and the full-rebind bit 0x100; a
        // change that only sets 0x80 skips the whole block.
        if ((dirtyFlags & 0x17fL) != 0) {
            // Each masks one field bit plus 0x40 and 0x100; for example if only availableAmount
            // fires, flags are 0x1, so 0x1 & 0x141 re-reads the amount while 0x1 & 0x142 is zero
            // and visibility is skipped.
            if ((dirtyFlags & 0x141L) != 0) {
                android.databinding.ObservableField<String> HomeViewModelIncomeLabel = null;
                if (homeViewModel != null) {
                    HomeViewModelIncomeLabel = homeViewModel.availableAmount;
                }
                // Moves slot 0's listener to the current presenter's field, dropping the one on
                // any previous presenter; a null field leaves the slot unregistered.
                updateRegistration(0, HomeViewModelIncomeLabel);

                if (HomeViewModelIncomeLabel != null) {
                    HomeViewModelIncomeLabelGet = HomeViewModelIncomeLabel.get();
                }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                ObservableInt HomeViewModelIncomeVisibility = null;
                if (homeViewModel != null) {
                    HomeViewModelIncomeVisibility = homeViewModel.bankCardVisibility;
                }
                // The default of 0 is kept when the presenter or field is null, and 0 is
                // View.VISIBLE, so the badge layout shows in that case.
                updateRegistration(1, HomeViewModelIncomeVisibility);

                if (HomeViewModelIncomeVisibility != null) {
                    HomeViewModelIncomeVisibilityGet = HomeViewModelIncomeVisibility.get();
                }
            }
            if ((dirtyFlags & 0x144L) != 0) {
                android.databinding.ObservableField<String> HomeViewModelOrderText = null;
                if (homeViewModel != null) {
                    HomeViewModelOrderText = homeViewModel.tipText;
                }
                updateRegistration(2, HomeViewModelOrderText);

                if (HomeViewModelOrderText != null) {
                    HomeViewModelOrderTextGet = HomeViewModelOrderText.get();
                }
            }
            if ((dirtyFlags & 0x148L) != 0) {
                android.databinding.ObservableField<String> HomeViewModelDateText = null;
                if (homeViewModel != null) {
                    HomeViewModelDateText = homeViewModel.bankCardButtonText;
                }
                updateRegistration(3, HomeViewModelDateText);

                if (HomeViewModelDateText != null) {
                    HomeViewModelDateTextGet = HomeViewModelDateText.get();
                }
            }
            // The listener depends only on which presenter is set, so it needs no field bit, only
            // 0x40 or 0x100.
            if ((dirtyFlags & 0x140L) != 0) {
                    if (homeViewModel != null) {
                        // Reuses the one ClickHandler and points it at the current presenter; with
                        // no presenter the listener stays null.
                        homeViewModelClickListener = (((homeViewModelClickHandler == null) ? (homeViewModelClickHandler = new ClickHandler()) : homeViewModelClickHandler).withItem(homeViewModel));
                    }
            }
            if ((dirtyFlags & 0x150L) != 0) {
                android.databinding.ObservableField<Boolean> HomeViewModelEnabledFlag = null;
                if (homeViewModel != null) {
                    HomeViewModelEnabledFlag = homeViewModel.withdrawEnabled;
                }
                updateRegistration(4, HomeViewModelEnabledFlag);

                // safeUnbox turns a null field or null value into false, so the stock view is
                // disabled when nothing is known.
                HomeViewModelEnabledFlagGet = android.databinding.ViewDataBinding.safeUnbox(HomeViewModelEnabledFlag != null ? HomeViewModelEnabledFlag.get() : null);
            }
            if ((dirtyFlags & 0x160L) != 0) {
                android.databinding.ObservableField<Drawable> HomeViewModelIconDrawable = null;
                if (homeViewModel != null) {
                    HomeViewModelIconDrawable = homeViewModel.buttonBackground;
                }
                updateRegistration(5, HomeViewModelIconDrawable);

                if (HomeViewModelIconDrawable != null) {
                    HomeViewModelIconDrawableGet = HomeViewModelIconDrawable.get();
                }
            }
        }
        MessageViewModel itemViewModelViewModel = null;
        // loader is read as a plain member, not observed, so a new loader on the same presenter is
        // only seen after setItemViewModel or invalidateAll.
        if ((dirtyFlags & 0x180L) != 0) {
                if (itemViewModel != null) {
                    itemViewModelViewModel = itemViewModel.loader;
                }
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Passes null when no list presenter is set.
            this.personalInfoBinding.setViewModel(itemViewModelViewModel);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, HomeViewModelOrderTextGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.priceView.setPrice(HomeViewModelIncomeLabelGet);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // Receives the raw int from bankCardVisibility, so the field must hold a View
            // visibility constant.
            this.badgeLayout.setVisibility(HomeViewModelIncomeVisibilityGet);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // All four views share one listener; a null listener clears any previous one.
            this.nameView.setOnClickListener(homeViewModelClickListener);
            this.specView.setOnClickListener(homeViewModelClickListener);
            this.countView.setOnClickListener(homeViewModelClickListener);
            this.stockView.setOnClickListener(homeViewModelClickListener);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            // nameView shows bankCardButtonText, not a name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, HomeViewModelDateTextGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            this.stockView.setEnabled(HomeViewModelEnabledFlagGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            // stockView also takes its enabled state and background from the presenter, and is the
            // fourth click target.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.stockView, HomeViewModelIconDrawableGet);
        }
        // Runs the included binding's pending work now, so it applies the loader set above in the
        // same pass.
        executeBindingsOn(personalInfoBinding);
    }
    // Listener Stub Implementations
    public static class ClickHandler implements View.OnClickListener{
        /**
         * Last presenter given to withItem; onClick uses it.
         */
        private WithdrawalPresenter value;
        public ClickHandler withItem(WithdrawalPresenter value) {
            this.value = value;
            // Returns null for a null presenter so views get no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the presenter's onClick.
            value.onClick(arg0);
        }
    }
}
