package com.velroza.yxb.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.myclient.adapter.OrderStatusPagerAdapter;
import com.velroza.yxb.biz.myclient.adapter.OrderSummaryAdapter;
import com.velroza.yxb.biz.myclient.viewmodel.ClientOrderViewModel;
import com.velroza.yxb.widget.NoScrollViewPager;
import com.sollavex.kkmy.widget.MyGridView;

/**
 * Binds ClientOrderViewModel: three adapters that follow the view model, plus two observed
 * strings. orderSum (0x1) goes to subtitleTextView, and orderCount (0x2) to titleTextView.
 */
public class PurchaseOrderBinding extends AbstractTabGridBinding {

    private static final android.databinding.p.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The tab strip has an id but no binding. Slot 6 is where the constructor reads it, and it
        // is the only view whose tag is not cleared below.
        sViewsWithIds.put(R.id.tab_purchase_order, 6);
    }

    private final CoordinatorLayout coordinatorLayout;
    // bits 0x1-0x2: observed fields, 0x4: view model, 0x8: full rebind
    private long dirtyFlags = -1L;

    public PurchaseOrderBinding(android.databinding.e bindingComponent, View root) {
        // 7 slots: 0 is the root, 1-5 are the bound views, and 6 is the tab strip.
        this(bindingComponent, root, a(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PurchaseOrderBinding(android.databinding.e bindingComponent, View root, Object[] bindings) {
        // 2 local fields: case 0 observes orderSum and case 1 observes orderCount.
        super(bindingComponent, root, 2
                , (MyGridView) bindings[4]
                , (MyGridView) bindings[2]
                , (TabLayout) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (NoScrollViewPager) bindings[5]
        );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.gridViewFirst.setTag(null);
        this.gridViewSecond.setTag(null);
        this.titleTextView.setTag(null);
        this.subtitleTextView.setTag(null);
        this.viewPager.setTag(null);
        a(root);
        // Full-rebind bit first, so adapters and texts are set on the first pass.
        e();
    }

    @Override
    public void e() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        h();
    }

    @Override
    public boolean f() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((ClientOrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ClientOrderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        a(17);
        super.h();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((android.databinding.k<String>) object, fieldId);
            case 1:
                return onChangeViewModelSubtitle((android.databinding.k<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(android.databinding.k<String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(android.databinding.k<String> viewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void d() {
        // Copy-and-clear under the lock. Bits set during the pass wait for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.k<String> viewModelTitle = null;
        String viewModelSubtitleGet = null;
        String viewModelTitleGet = null;
        OrderStatusPagerAdapter viewModelStatusAdapter = null;
        OrderSummaryAdapter viewModelCountAdapter = null;
        android.databinding.k<String> viewModelSubtitle = null;
        OrderSummaryAdapter viewModelAmountAdapter = null;
        ClientOrderViewModel viewModel = this.viewModel;

        if ((0xfL & dirtyFlags) != 0) {
            // 0xc combines view model 0x4 and full rebind 0x8. The adapters are plain fields, not
            // observed, so replacing one only shows after setViewModel or a full rebind.
            if (( dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    viewModelStatusAdapter = viewModel.statusAdapter;
                    viewModelCountAdapter = viewModel.countAdapter;
                    viewModelAmountAdapter = viewModel.amountAdapter;
                }
            }
            // 0xd: a change to orderSum (0x1) alone rewrites only subtitleTextView and leaves the
            // grids and pager untouched.
            if (( dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelTitle = viewModel.orderSum;
                }

                a(0, viewModelTitle);


                if (viewModelTitle != null) {
                    viewModelSubtitleGet = viewModelTitle.b();
                }
            }
            if (( dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    viewModelSubtitle = viewModel.orderCount;
                }

                a(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    viewModelTitleGet = viewModelSubtitle.b();
                }
            }
        }
        if (( dirtyFlags & 0xcL) != 0) {

            this.gridViewFirst.setAdapter(viewModelCountAdapter);
            this.gridViewSecond.setAdapter(viewModelAmountAdapter);
            // A null view model sets null adapters on all three views.
            this.viewPager.setAdapter(viewModelStatusAdapter);
        }
        if (( dirtyFlags & 0xeL) != 0) {

            android.databinding.a.e.a(this.titleTextView, viewModelTitleGet);
        }
        if (( dirtyFlags & 0xdL) != 0) {

            android.databinding.a.e.a(this.subtitleTextView, viewModelSubtitleGet);
        }
    }
}
