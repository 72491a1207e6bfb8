/*
 * Binds a layout that holds a ViewPager to a GuidePageViewModel by giving the model's pager
 * adapter to the ViewPager. No observables are registered. The adapter is reapplied only after
 * setViewModel or invalidateAll sets a flag and the framework then runs executeBindings.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.velroza.yxb.biz.login.adapter.ViewListPagerAdapter;
import com.velroza.yxb.biz.login.page.GuidePageViewModel;

    public class LoginPagerBinding extends PagerBaseBinding {

        /**
         * Both are null because the layout has no includes and no id-only views. The two-slot
         * array therefore holds only the root (slot 0) and the ViewPager (slot 1).
         */
        private static final IncludedLayouts sIncludes = null;
        private static final SparseIntArray sViewsWithIds = null;
        private final RelativeLayout container;
        // dirty flags of fields waiting to be rebound
        private long dirtyFlags = -1L;

        public LoginPagerBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
        }

        private LoginPagerBinding(DataBindingComponent bindingComponent, View root, Object[]
    bindings) {
            // A local field count of 0 means this binding can register no observables.
            super(bindingComponent, root, 0
                    , (ViewPager) bindings[1]
            );
            this.container = (RelativeLayout) bindings[0];
            this.container.setTag(null);
            this.viewPager.setTag(null);
            setRootTag(root);
            // rebind dynamic fields
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                // 0x2 is the full-rebind bit. Together with 0x1 (view model set), it makes up the
                // 0x3 mask tested in executeBindings.
                this.dirtyFlags = 0x2L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                if (this.dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            boolean variableSet = true;
            // Only variable id 17 is handled; any other id returns false.
            if (17 == variableId) {
                setViewModel((GuidePageViewModel) variable);
            } else {
                variableSet = false;
            }
            return variableSet;
        }

        public void setViewModel(GuidePageViewModel ViewModel) {
            this.viewModel = ViewModel;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(17);
            // 0x1 makes the next pass reread the adapter from the new model, or pass null if the
            // model is null.
            super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Always returns false, because no field is ever registered that could report a change
            // here.
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized (this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            ViewListPagerAdapter pagerAdapter = null;
            com.velroza.yxb.biz.login.page.GuidePageViewModel ViewModel = viewModel;

            // Either bit leads to reading the adapter. With a null view model, the adapter stays
            // null.
            if ((dirtyFlags & 0x3L) != 0) {


                if (ViewModel != null) {
                    // read ViewModel.pager
                    pagerAdapter = ViewModel.pager;
                }


            }
            if ((dirtyFlags & 0x3L) != 0) {
                // A null adapter is passed to setAdapter unchanged.
                this.viewPager.setAdapter(pagerAdapter);
            }
        }
    }
