/*
 * Abstract base that holds the ViewPager reference and the GuidePageViewModel field shared by
 * subclasses. LoginPagerBinding assigns viewModel and gives its adapter to viewPager.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.velroza.yxb.biz.login.page.GuidePageViewModel;

public abstract class PagerBaseBinding extends ViewDataBinding {

    public final ViewPager viewPager;
    protected GuidePageViewModel viewModel;

    protected PagerBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ViewPager viewPager

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }
}
