/*
 * Holds a header image, a ViewPager and its IconPageIndicator as final fields, plus a
 * WorkbenchPresenter for subclasses; HeaderPagerBinding supplies the views from its mapped layout
 * and assigns the presenter in setViewModel.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.velroza.yxb.biz.workbench.presenter.WorkbenchPresenter;
import com.velroza.yxb.widget.viewPagerIndicator.IconPageIndicator;

public abstract class PagerBindingBase extends ViewDataBinding {

    public final ImageView ivHead;
    public final ViewPager viewPager;
    public final IconPageIndicator vpIndicator;
    protected WorkbenchPresenter viewModel;

    protected PagerBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView ivHead
            , ViewPager viewPager
            , IconPageIndicator vpIndicator
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivHead = ivHead;
        this.viewPager = viewPager;
        this.vpIndicator = vpIndicator;
    }
}
