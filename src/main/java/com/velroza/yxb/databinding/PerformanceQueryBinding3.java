/*
 * Connects an AreaPerformancePresenter to the performance query screen. Four radio tabs take their
 * checked state from presenter booleans, the refresh layout follows its loading flag, and the
 * count text shows its pull text and icon. Three layouts and the empty text follow its visibility
 * ints. A setViewModel call, or a change in any registered observable, sets a dirty bit and
 * requests a rebind. executeBindings consumes the bits, reads only the matching presenter fields,
 * writes the matching views and then runs the five included bindings. Clicks and refreshes return
 * to the presenter through two listener classes that are created once and reused.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.binding.RefreshBinding;
import com.velroza.yxb.biz.performancequery.adapter.RankAdapter;
import com.velroza.yxb.biz.performancequery.adapter.TuiGuangAdapter;
import com.velroza.yxb.biz.performancequery.area.AreaPerformancePresenter;
import com.velroza.yxb.biz.performancequery.area.SummaryPanel;
import com.velroza.yxb.ui.core.TitleViewModel;
import com.velroza.yxb.widget.RefreshLayout;

/**
 * Binds the performance query screen. Own views are written from AreaPerformancePresenter
 * fields, and five included layouts are bound through their own bindings. Each observable has one
 * bit in mDirtyFlags; bit 11 (0x800) is the presenter and bit 12 (0x1000) is a full invalidate.
 */
public class PerformanceQueryBinding3 extends PerformanceFilterBindingBase {
    /**
     * Twenty mapped slots. The table places layout_title_white (slot 15) inside the root, and four
     * copies of home_performance_query_two_line (slots 16 to 19) inside views 2 to 5 respectively.
     */
    private static final IncludedLayouts includes =
        new IncludedLayouts(20);
    /**
     * Null, so no view is looked up by id alone. Every mapped view comes from a binding tag or
     * from an include.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created on the first pass that has a presenter and reused afterwards. Only its presenter
     * reference changes.
     */
    private ClickHandler clickHandler;
    private RefreshHandler refreshHandler;
    /**
     * The constructor's call to invalidateAll replaces this starting value with the
     * full-invalidate bit.
     */
    private long mDirtyFlags = -1L;

    // views
    private final LinearLayout rootLayout;
    private final RefreshLayout refreshLayout;
    private final LinearLayout rankHeaderLayout;
    private final LinearLayout tuiGuangHeaderLayout;
    private final PerformanceQueryBaseBinding2 rankTitleBar;
    private final LinearLayout tuiGuangTitleLayout;
    private final PerformanceQueryBaseBinding2 tuiGuangTitleBar;
    private final LinearLayout rankLayout;
    private final PerformanceQueryBaseBinding2 tuiGuangStatusBar;
    private final LinearLayout tuiGuangLayout;
    static {
        includes.setIncludes(2, new String[] {"home_performance_query_two_line"}, new int[] {16}, new int[] {R.layout.home_performance_query_two_line});
        includes.setIncludes(3, new String[] {"home_performance_query_two_line"}, new int[] {17}, new int[] {R.layout.home_performance_query_two_line});
        includes.setIncludes(0, new String[] {"layout_title_white"}, new int[] {15}, new int[] {R.layout.layout_title_white});
        includes.setIncludes(5, new String[] {"home_performance_query_two_line"}, new int[] {19}, new int[] {R.layout.home_performance_query_two_line});
        includes.setIncludes(4, new String[] {"home_performance_query_two_line"}, new int[] {18}, new int[] {R.layout.home_performance_query_two_line});
    }


    public PerformanceQueryBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 20-slot array from the tree's tags and from the include table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, sViewsWithIds));
    }
    private PerformanceQueryBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 registration slots, one for each localFieldId handled in onFieldChange.
        super(bindingComponent, root, 11
            , (PerformanceQueryBaseBinding2) bindings[16]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[13]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[8]
            , (RecyclerView) bindings[14]
            , (RecyclerView) bindings[10]
            , (TitleWhiteBinding) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (RefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.rankHeaderLayout = (LinearLayout) bindings[2];
        this.rankHeaderLayout.setTag(null);
        this.tuiGuangHeaderLayout = (LinearLayout) bindings[3];
        this.tuiGuangHeaderLayout.setTag(null);
        this.rankTitleBar = (PerformanceQueryBaseBinding2) bindings[17];
        // The two-line includes kept in this class (slots 17, 18 and 19) are marked as contained,
        // so their rebind requests go through this binding. The one in slot 16 is passed to the
        // base class.
        setContainedBinding(this.rankTitleBar);
        this.tuiGuangTitleLayout = (LinearLayout) bindings[4];
        this.tuiGuangTitleLayout.setTag(null);
        this.tuiGuangTitleBar = (PerformanceQueryBaseBinding2) bindings[18];
        setContainedBinding(this.tuiGuangTitleBar);
        this.rankLayout = (LinearLayout) bindings[5];
        this.rankLayout.setTag(null);
        this.tuiGuangStatusBar = (PerformanceQueryBaseBinding2) bindings[19];
        setContainedBinding(this.tuiGuangStatusBar);
        this.tuiGuangLayout = (LinearLayout) bindings[7];
        this.tuiGuangLayout.setTag(null);
        this.tabAll.setTag(null);
        this.tabNew.setTag(null);
        this.tabHot.setTag(null);
        this.tabSale.setTag(null);
        this.listView.setTag(null);
        this.gridView.setTag(null);
        this.emptyText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Queues the first full pass. With no presenter yet, that pass clears the listeners and
        // adapters, leaves the tabs unchecked and stops the refresh spinner.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x1000 is in every mask tested in executeBindings,
                // so on its own it forces every view to be rewritten.
                mDirtyFlags = 4096L;
        }
        // Each included binding keeps its own flags, so each has to be invalidated separately.
        this.includedTitle.invalidateAll();
        this.includedQuery.invalidateAll();
        this.rankTitleBar.invalidateAll();
        this.tuiGuangTitleBar.invalidateAll();
        this.tuiGuangStatusBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings are checked in turn, and the method returns on the first one with
        // pending work.
        if (this.includedTitle.hasPendingBindings()) {
            return true;
        }
        if (this.includedQuery.hasPendingBindings()) {
            return true;
        }
        if (this.rankTitleBar.hasPendingBindings()) {
            return true;
        }
        if (this.tuiGuangTitleBar.hasPendingBindings()) {
            return true;
        }
        if (this.tuiGuangStatusBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only variable id 17 is accepted. The value has to be an AreaPerformancePresenter, or
            // the cast throws ClassCastException.
            case 17 :
                setViewModel((AreaPerformancePresenter) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(AreaPerformancePresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // A new presenter sets a bit that is in every read mask, so all nine observables are
            // registered against it again and every view is rewritten.
            mDirtyFlags |= 2048L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. Each slot ORs its own
        // bit, which is 0x1 shifted left by the slot number. Example: slot 10 (viewModel.loading)
        // sets 0x400.
        switch (localFieldId) {
            case 0 :
                return onChangePageIndex((ObservableInt) object, fieldId);
            case 1 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeRefreshing((ObservableBoolean) object, fieldId);
            case 3 :
                // Slots 3 and 5 carry the included bindings' own change notifications. Their bits,
                // 0x8 and 0x20, are in none of the masks that executeBindings reads for this
                // binding's views.
                return onChangeTitleBarBinding((PerformanceQueryBaseBinding2) object, fieldId);
            case 4 :
                return onChangeEmpty((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeWhiteTitleBinding((TitleWhiteBinding) object, fieldId);
            case 6 :
                return onChangeTotal((ObservableInt) object, fieldId);
            case 7 :
                return onChangeIcon((ObservableField<Drawable>) object, fieldId);
            case 8 :
                return onChangeText((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageIndex(ObservableInt PageIndex, int fieldId) {
        // Only fieldId 0, the notification that ObservableInt and ObservableBoolean send from
        // set(), marks the bit. Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshing(ObservableBoolean Refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBarBinding(PerformanceQueryBaseBinding2 TitleBarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmpty(ObservableBoolean Empty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWhiteTitleBinding(TitleWhiteBinding WhiteTitleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotal(ObservableInt Total, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(ObservableField<Drawable> Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeText(ObservableField<String> Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(ObservableBoolean Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChecked(ObservableBoolean Checked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock lets changes made during this pass set new bits
            // and request another pass.
            mDirtyFlags = 0;
        }
        AreaPerformancePresenter viewModel = this.viewModel;
        RankAdapter viewModelRankAdapter;
        SummaryPanel viewModelQuerySummary;
        SummaryPanel viewModelRankSummary;
        SummaryPanel viewModelStatusSummary;
        TitleViewModel viewModelTitle;
        TuiGuangAdapter viewModelTuiGuangAdapter;
        ClickHandler viewModelOnClick;
        RefreshHandler viewModelOnRefresh;
        SummaryPanel viewModelTuiGuangSummary;
        boolean refreshingValue;
        boolean hotCheckedValue;
        int emptyVisibilityValue;
        boolean saleCheckedValue;
        boolean allCheckedValue;
        int summaryVisibilityValue;
        Drawable countIconValue;
        String countLabelValue;
        boolean newCheckedValue;

        // 0x1fd7 covers every bit except 0x8 and 0x20. A pass caused only by an included binding's
        // change therefore skips the presenter reads and every write to this binding's own views.
        if ((dirtyFlags & 0x1fd7L) != 0) {
            // 0x1801 is full invalidate, presenter, and slot 0 (lookForMoreVisibility).
            if ((dirtyFlags & 0x1801L) != 0) {
                ObservableInt emptyVisibility;
                if (viewModel != null) {
                    // read viewModel.lookForMoreVisibility
                    emptyVisibility = viewModel.lookForMoreVisibility;
                } else {
                    emptyVisibility = null;
                }
                // Slot 0 now listens to the current observable, or to none when the presenter is
                // null, which drops any earlier listener.
                updateRegistration(0, emptyVisibility);
                if (emptyVisibility != null) {
                    emptyVisibilityValue = emptyVisibility.get();
                } else {
                    // 0 is View.VISIBLE, so a missing observable leaves the empty text shown.
                    emptyVisibilityValue = 0;
                }
            } else {
                emptyVisibilityValue = 0;
            }
            // These plain fields are not observable, so they are read again only on a presenter
            // change or a full invalidate. Example: flags 0x400 alone skip this block and the else
            // branch sets them to null. The 0x1800 write block below is skipped too, so the views
            // keep their current adapters and listeners.
            if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
                RefreshHandler refreshHandler = this.refreshHandler;
                if (refreshHandler == null) {
                    refreshHandler = new RefreshHandler();
                    this.refreshHandler = refreshHandler;
                }
                viewModelOnRefresh = refreshHandler.setViewModel(viewModel);
                viewModelRankAdapter = viewModel.rankAdapter;
                viewModelTuiGuangSummary = viewModel.accountSummary;
                viewModelQuerySummary = viewModel.userSummary;
                viewModelRankSummary = viewModel.amountSummary;
                viewModelStatusSummary = viewModel.orderSummary;
                viewModelTitle = viewModel.titleBar;
                viewModelTuiGuangAdapter = viewModel.promotionAdapter;
                ClickHandler clickHandler = this.clickHandler;
                if (clickHandler == null) {
                    clickHandler = new ClickHandler();
                    this.clickHandler = clickHandler;
                }
                viewModelOnClick = clickHandler.setViewModel(viewModel);
            } else {
                viewModelTuiGuangSummary = null;
                viewModelQuerySummary = null;
                viewModelRankSummary = null;
                viewModelStatusSummary = null;
                viewModelTitle = null;
                viewModelRankAdapter = null;
                viewModelOnRefresh = null;
                viewModelTuiGuangAdapter = null;
                viewModelOnClick = null;
            }
            // Slot 1, bit 0x2: vipSelected drives the checked state of tabSale.
            if ((dirtyFlags & 0x1802L) != 0) {
                ObservableBoolean saleChecked;
                if (viewModel != null) {
                    // read viewModel.vipSelected
                    saleChecked = viewModel.vipSelected;
                } else {
                    saleChecked = null;
                }
                updateRegistration(1, saleChecked);
                if (saleChecked != null) {
                    saleCheckedValue = saleChecked.get();
                } else {
                    saleCheckedValue = false;
                }
            } else {
                saleCheckedValue = false;
            }
            // Slot 2, bit 0x4: productSelected drives tabAll.
            if ((dirtyFlags & 0x1804L) != 0) {
                ObservableBoolean allChecked;
                if (viewModel != null) {
                    // read viewModel.productSelected
                    allChecked = viewModel.productSelected;
                } else {
                    allChecked = null;
                }
                updateRegistration(2, allChecked);
                if (allChecked != null) {
                    allCheckedValue = allChecked.get();
                } else {
                    allCheckedValue = false;
                }
            } else {
                allCheckedValue = false;
            }
            // Slot 4, bit 0x10: rankingVipSelected drives tabNew.
            if ((dirtyFlags & 0x1810L) != 0) {
                ObservableBoolean newChecked;
                if (viewModel != null) {
                    // read viewModel.rankingVipSelected
                    newChecked = viewModel.rankingVipSelected;
                } else {
                    newChecked = null;
                }
                updateRegistration(4, newChecked);
                if (newChecked != null) {
                    newCheckedValue = newChecked.get();
                } else {
                    newCheckedValue = false;
                }
            } else {
                newCheckedValue = false;
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                ObservableInt summaryVisibility;
                if (viewModel != null) {
                    // read viewModel.pullVisibility
                    summaryVisibility = viewModel.pullVisibility;
                } else {
                    summaryVisibility = null;
                }
                // Slot 6, bit 0x40: a single value feeds the visibility of three layouts.
                updateRegistration(6, summaryVisibility);
                if (summaryVisibility != null) {
                    summaryVisibilityValue = summaryVisibility.get();
                } else {
                    summaryVisibilityValue = 0;
                }
            } else {
                summaryVisibilityValue = 0;
            }
            // Slot 7, bit 0x80: pullIcon becomes the right-hand drawable of the count text.
            if ((dirtyFlags & 0x1880L) != 0) {
                ObservableField<Drawable> countIcon;
                if (viewModel != null) {
                    // read viewModel.pullIcon
                    countIcon = viewModel.pullIcon;
                } else {
                    countIcon = null;
                }
                updateRegistration(7, countIcon);
                if (countIcon != null) {
                    countIconValue = countIcon.get();
                } else {
                    countIconValue = null;
                }
            } else {
                countIconValue = null;
            }
            // Slot 8, bit 0x100: pullText becomes the text of the count text.
            if ((dirtyFlags & 0x1900L) != 0) {
                ObservableField<String> countLabel;
                if (viewModel != null) {
                    // read viewModel.pullText
                    countLabel = viewModel.pullText;
                } else {
                    countLabel = null;
                }
                updateRegistration(8, countLabel);
                if (countLabel != null) {
                    countLabelValue = countLabel.get();
                } else {
                    countLabelValue = null;
                }
            } else {
                countLabelValue = null;
            }
            // Slot 9, bit 0x200: rankingProductSelected drives tabHot.
            if ((dirtyFlags & 0x1a00L) != 0) {
                ObservableBoolean hotChecked;
                if (viewModel != null) {
                    // read viewModel.rankingProductSelected
                    hotChecked = viewModel.rankingProductSelected;
                } else {
                    hotChecked = null;
                }
                updateRegistration(9, hotChecked);
                if (hotChecked != null) {
                    hotCheckedValue = hotChecked.get();
                } else {
                    hotCheckedValue = false;
                }
            } else {
                hotCheckedValue = false;
            }
            // Slot 10, bit 0x400: loading drives the refresh spinner.
            if ((dirtyFlags & 0x1c00L) != 0) {
                ObservableBoolean refreshing;
                if (viewModel != null) {
                    // read viewModel.loading
                    refreshing = viewModel.loading;
                } else {
                    refreshing = null;
                }
                updateRegistration(10, refreshing);
                if (refreshing != null) {
                    refreshingValue = refreshing.get();
                } else {
                    refreshingValue = false;
                }
            } else {
                refreshingValue = false;
            }
        } else {
            refreshingValue = false;
            summaryVisibilityValue = 0;
            allCheckedValue = false;
            newCheckedValue = false;
            viewModelTuiGuangSummary = null;
            viewModelQuerySummary = null;
            viewModelRankSummary = null;
            viewModelStatusSummary = null;
            viewModelTitle = null;
            viewModelRankAdapter = null;
            viewModelOnRefresh = null;
            viewModelTuiGuangAdapter = null;
            viewModelOnClick = null;
            hotCheckedValue = false;
            saleCheckedValue = false;
            emptyVisibilityValue = 0;
            countIconValue = null;
            countLabelValue = null;
        }
        // Wiring at presenter level. The four tabs, the empty text and the count text share one
        // ClickHandler, which passes the clicked view to the presenter's onClick.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.includedQuery.setItem(viewModelQuerySummary);
            RefreshBinding.setRefreshListener(this.refreshLayout, viewModelOnRefresh);
            this.rankTitleBar.setItem(viewModelRankSummary);
            this.tuiGuangTitleBar.setItem(viewModelTuiGuangSummary);
            this.tuiGuangStatusBar.setItem(viewModelStatusSummary);
            this.tabAll.setOnClickListener(viewModelOnClick);
            this.tabNew.setOnClickListener(viewModelOnClick);
            this.tabHot.setOnClickListener(viewModelOnClick);
            this.tabSale.setOnClickListener(viewModelOnClick);
            this.listView.setAdapter(viewModelRankAdapter);
            this.gridView.setAdapter(viewModelTuiGuangAdapter);
            this.includedTitle.setViewModel(viewModelTitle);
            this.emptyText.setOnClickListener(viewModelOnClick);
            this.countText.setOnClickListener(viewModelOnClick);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            // Example: presenter.loading.set(true) marks 0x400. Only this block and the matching
            // read above run, so the spinner turns on and nothing else is rewritten.
            this.refreshLayout.setRefreshing(refreshingValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // A single visibility value applies to all three layouts.
            this.tuiGuangHeaderLayout.setVisibility(summaryVisibilityValue);
            this.tuiGuangTitleLayout.setVisibility(summaryVisibilityValue);
            this.rankLayout.setVisibility(summaryVisibilityValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.tabAll, allCheckedValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.tabNew, newCheckedValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.tabHot, hotCheckedValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.tabSale, saleCheckedValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            this.emptyText.setVisibility(emptyVisibilityValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.countText, countIconValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            TextViewBindingAdapter.setText(this.countText, countLabelValue);
        }
        // Included bindings are flushed last, after setItem and setViewModel above, so they bind
        // the values just handed to them in this same pass.
        executeBindingsOn(this.includedTitle);
        executeBindingsOn(this.includedQuery);
        executeBindingsOn(this.rankTitleBar);
        executeBindingsOn(this.tuiGuangTitleBar);
        executeBindingsOn(this.tuiGuangStatusBar);
    }
    // Listener Stub Implementations
    public static class ClickHandler implements View.OnClickListener {
        /**
         * Holds the presenter that clicks are forwarded to. One instance serves every clickable
         * view of this binding.
         */
        private AreaPerformancePresenter viewModel;
        /**
         * Returns null for a null presenter, so executeBindings installs no listener in place of
         * one whose onClick would dereference null.
         */
        public ClickHandler setViewModel(AreaPerformancePresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Reads the field at click time, so the presenter last passed to setViewModel receives
            // the click.
            this.viewModel.onClick(view);
        }
    }
    public static class RefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
        /**
         * Same pattern as ClickHandler: swipe-to-refresh gestures call the presenter's
         * refreshData.
         */
        private AreaPerformancePresenter viewModel;
        public RefreshHandler setViewModel(AreaPerformancePresenter viewModel) {
            this.viewModel = viewModel;
            // A null presenter gives a null listener, as in ClickHandler.
            return viewModel == null ? null : this;
        }

        @Override
        public void onRefresh() {
            // Runs on every swipe refresh. The spinner state shown on the refresh layout is driven
            // separately, by the loading observable in slot 10.
            this.viewModel.refreshData();
        }
    }
}
