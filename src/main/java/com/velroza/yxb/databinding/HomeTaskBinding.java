/*
 * Binds a HomeTaskPresenter and an IncomeWalletPresenter onto a home layout and an included
 * personal-info layout. The task presenter feeds the title text, the total price and the task
 * list's adapter and layout manager. The wallet presenter's loader goes to the included binding,
 * and its tab state sets the selected state of the four tabs. Setters and observed field changes
 * OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears the flags and
 * refreshes only the views whose bits are set, then executes the included binding.
 */
package com.velroza.yxb.databinding;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.velroza.yxb.biz.home.adapter.TaskAdapter;
import com.velroza.yxb.biz.home.presenter.HomeTaskPresenter;
import com.velroza.yxb.biz.home.presenter.IncomeWalletPresenter;
import com.velroza.yxb.ui.core.MessageViewModel;

public class HomeTaskBinding extends HomeBaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: ten found by tag or include, plus four found by id.
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        // Slot 1 (rootLayout) contains an included home_head_personal_info layout whose binding
        // goes to slot 9.
        includes.setIncludes(1, new String[] {"home_head_personal_info"}, new int[] {9}, new int[] {com.velroza.yxb.R.layout.home_head_personal_info});

        // These four ids map to slots 10 to 13, which become headerLayout, taskLayout,
        // taskListLayout and balanceLayout; their tags are not cleared because they are found by
        // id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velroza.yxb.R.id.topPanel, 10);
        sViewsWithIds.put(com.velroza.yxb.R.id.linear_task, 11);
        sViewsWithIds.put(com.velroza.yxb.R.id.linear_task_list, 12);
        sViewsWithIds.put(com.velroza.yxb.R.id.linear_earnings, 13);
    }

    // 0x1-0x20: observed fields, 0x40/0x80: variables, 0x100: full rebind
    private long mDirtyFlags = -1L;
    /**
     * Included binding that receives the wallet presenter's loader.
     */
    private final AbstractMessageItemBinding personalInfoBinding;
    private final android.widget.LinearLayout rootLayout;
    private final TextView titleText;

    public HomeTaskBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, sViewsWithIds));
    }
    private HomeTaskBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six tracked fields match registration slots 0 to 5; the bindings array order differs
        // from the superclass parameter order, so each index here must match the layout.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.velroza.yxb.widget.PriceView) bindings[2]
            , (com.velroza.yxb.widget.MyRecycleView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Tags were only needed to locate views during mapping, so they are cleared on every
        // tag-found view.
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.personalInfoBinding = (AbstractMessageItemBinding) bindings[9];
        setContainedBinding(this.personalInfoBinding);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.priceView.setTag(null);
        this.taskListView.setTag(null);
        this.tabFirst.setTag(null);
        this.tabSecond.setTag(null);
        this.tabThird.setTag(null);
        this.tabFourth.setTag(null);
        // Stores this binding on the root view so it can later be looked up from it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x100, so this single bit refreshes all
                // views on the next pass.
                this.mDirtyFlags = 0x100L;
        }
        // Invalidating the included binding too makes the full refresh reach its views.
        this.personalInfoBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or the included binding has work left.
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
        // Ids other than 18 and 17 return false so the caller knows this layout has no such
        // variable.
        switch(variableId) {
            case 18 :
                setTaskItem((HomeTaskPresenter) variable);
                return true;
            case 17 :
                setIncomeItem((IncomeWalletPresenter) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setTaskItem(HomeTaskPresenter taskItem) {
        // Bit 0x40 makes the next pass re-read the task presenter's adapter, layout manager, title
        // and income.
        this.taskItem = taskItem;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setIncomeItem(IncomeWalletPresenter incomeItem) {
        // Bit 0x80 makes the next pass re-read the loader and all four tab flags from the new
        // presenter.
        this.incomeItem = incomeItem;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // Slots map as 0 subordinateSelected, 1 countText, 2 feijiayunSelected, 3 income, 4
        // productSelected and 5 memberPromoteSelected, matching the updateRegistration calls in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeIncomeItemTabStateFourthSelected((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeTaskItemTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeIncomeItemTabStateThirdSelected((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeTaskItemTotalIncome((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeIncomeItemTabStateSecondSelected((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeIncomeItemTabStateFirstSelected((android.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that ObservableField.set reports; returning true
     * schedules a rebind, and other ids are ignored.
     */
    private boolean onChangeIncomeItemTabStateFourthSelected(android.databinding.ObservableField<Boolean> IncomeItemTabStateFourthSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskItemTitle(android.databinding.ObservableField<String> TaskItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncomeItemTabStateThirdSelected(android.databinding.ObservableField<Boolean> IncomeItemTabStateThirdSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskItemTotalIncome(android.databinding.ObservableField<String> TaskItemTotalIncome, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncomeItemTabStateSecondSelected(android.databinding.ObservableField<Boolean> IncomeItemTabStateSecondSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncomeItemTabStateFirstSelected(android.databinding.ObservableField<Boolean> IncomeItemTabStateFirstSelected, int fieldId) {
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
        // Flags are copied and cleared under the lock, so changes arriving during the pass set new
        // bits and cause another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeTaskPresenter taskItem = this.taskItem;
        IncomeWalletPresenter incomeItem = this.incomeItem;
        TaskAdapter taskItemAdapter = null;
        LinearLayoutManager taskItemLayoutManager = null;
        java.lang.String TaskItemTitleGet = null;
        java.lang.String TaskItemTotalIncomeGet = null;
        MessageViewModel incomeItemViewModel = null;
        boolean IncomeItemTabStateFourthSelectedGet = false;
        boolean IncomeItemTabStateThirdSelectedGet = false;
        boolean IncomeItemTabStateSecondSelectedGet = false;
        boolean IncomeItemTabStateFirstSelectedGet = false;

        // 0x14a covers the task bits 0x2 and 0x8 plus 0x40 and 0x100; for example a countText
        // change sets 0x2, which passes here and in 0x142 but fails 0x140 and 0x1b5, so only the
        // title is re-read.
        if ((dirtyFlags & 0x14aL) != 0) {
            // adapter and layoutManager are plain members, so replacing them on the same presenter
            // is only seen after setTaskItem or invalidateAll.
            if ((dirtyFlags & 0x140L) != 0) {
                    if (taskItem != null) {
                        taskItemAdapter = taskItem.adapter;
                        taskItemLayoutManager = taskItem.layoutManager;
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                android.databinding.ObservableField<String> TaskItemTitle = null;
                if (taskItem != null) {
                    TaskItemTitle = taskItem.countText;
                }
                // Moves slot 1's listener to the current presenter's countText; a null field
                // leaves the slot unregistered.
                updateRegistration(1, TaskItemTitle);

                if (TaskItemTitle != null) {
                    TaskItemTitleGet = TaskItemTitle.get();
                }
            }
            if ((dirtyFlags & 0x148L) != 0) {
                android.databinding.ObservableField<String> TaskItemTotalIncome = null;
                if (taskItem != null) {
                    TaskItemTotalIncome = taskItem.income;
                }
                updateRegistration(3, TaskItemTotalIncome);

                if (TaskItemTotalIncome != null) {
                    TaskItemTotalIncomeGet = TaskItemTotalIncome.get();
                }
            }
        }
        // 0x1b5 covers the four tab bits 0x1, 0x4, 0x10 and 0x20 plus 0x80 and 0x100.
        if ((dirtyFlags & 0x1b5L) != 0) {
            if ((dirtyFlags & 0x180L) != 0) {
                    if (incomeItem != null) {
                        incomeItemViewModel = incomeItem.loader;
                    }
            }
            // tabState is read again whenever this block runs but is not itself observed; only its
            // four Boolean fields are registered.
            IncomeWalletPresenter.TabState incomeItemTabState = null;
            if (incomeItem != null) {
                incomeItemTabState = incomeItem.tabState;
            }
            if ((dirtyFlags & 0x181L) != 0) {
                android.databinding.ObservableField<Boolean> IncomeItemTabStateFourthSelected = null;
                if (incomeItemTabState != null) {
                    IncomeItemTabStateFourthSelected = incomeItemTabState.subordinateSelected;
                }
                updateRegistration(0, IncomeItemTabStateFourthSelected);

                // safeUnbox maps a null field or value to false, so a tab is unselected when its
                // state is unknown.
                IncomeItemTabStateFourthSelectedGet = android.databinding.ViewDataBinding.safeUnbox(IncomeItemTabStateFourthSelected != null ? IncomeItemTabStateFourthSelected.get() : null);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                android.databinding.ObservableField<Boolean> IncomeItemTabStateThirdSelected = null;
                if (incomeItemTabState != null) {
                    IncomeItemTabStateThirdSelected = incomeItemTabState.feijiayunSelected;
                }
                updateRegistration(2, IncomeItemTabStateThirdSelected);

                IncomeItemTabStateThirdSelectedGet = android.databinding.ViewDataBinding.safeUnbox(IncomeItemTabStateThirdSelected != null ? IncomeItemTabStateThirdSelected.get() : null);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                android.databinding.ObservableField<Boolean> IncomeItemTabStateSecondSelected = null;
                if (incomeItemTabState != null) {
                    IncomeItemTabStateSecondSelected = incomeItemTabState.productSelected;
                }
                updateRegistration(4, IncomeItemTabStateSecondSelected);

                IncomeItemTabStateSecondSelectedGet = android.databinding.ViewDataBinding.safeUnbox(IncomeItemTabStateSecondSelected != null ? IncomeItemTabStateSecondSelected.get() : null);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                android.databinding.ObservableField<Boolean> IncomeItemTabStateFirstSelected = null;
                if (incomeItemTabState != null) {
                    IncomeItemTabStateFirstSelected = incomeItemTabState.memberPromoteSelected;
                }
                updateRegistration(5, IncomeItemTabStateFirstSelected);

                IncomeItemTabStateFirstSelectedGet = android.databinding.ViewDataBinding.safeUnbox(IncomeItemTabStateFirstSelected != null ? IncomeItemTabStateFirstSelected.get() : null);
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Passes null when no wallet presenter is set.
            this.personalInfoBinding.setViewModel(incomeItemViewModel);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // titleText shows countText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, TaskItemTitleGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            this.priceView.setPrice(TaskItemTotalIncomeGet);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // Both values are null when no task presenter is set.
            this.taskListView.setAdapter(taskItemAdapter);
            this.taskListView.setLayoutManager(taskItemLayoutManager);
        }
        // Tabs map to fields as first memberPromoteSelected, second productSelected, third
        // feijiayunSelected and fourth subordinateSelected.
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.tabFirst.setSelected(IncomeItemTabStateFirstSelectedGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.tabSecond.setSelected(IncomeItemTabStateSecondSelectedGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.tabThird.setSelected(IncomeItemTabStateThirdSelectedGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.tabFourth.setSelected(IncomeItemTabStateFourthSelectedGet);
        }
        // Runs the included binding's pending work now, so it applies the loader set above in the
        // same pass.
        executeBindingsOn(personalInfoBinding);
    }
}
