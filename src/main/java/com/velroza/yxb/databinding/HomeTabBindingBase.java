/*
 * Holds the MainPresenter variable and the two home tab views, a FrameLayout container and a
 * TabLayout. HomeTabBinding finds these views by id and passes them up through this constructor to
 * ViewDataBinding.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;

import com.velroza.yxb.biz.home.presenter.MainPresenter;

public abstract class HomeTabBindingBase extends ViewDataBinding {

    // variables
    protected MainPresenter viewModel;
    // views
    public final FrameLayout container;
    public final TabLayout tabNavigator;

    protected HomeTabBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            FrameLayout container, TabLayout tabNavigator) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.tabNavigator = tabNavigator;
    }

}
