/*
 * Holds a FrameLayout container and an included title binding for a screen bound to an
 * EnterpriseDetailPresenter2. The constructor stores both and makes the title binding a child of
 * this one.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

import com.velroza.yxb.biz.tibao.enterprise.EnterpriseDetailPresenter2;

public abstract class TitleFrameBaseBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final LayoutTitleBinding titleLayout;
    protected EnterpriseDetailPresenter2 viewModel;

    protected TitleFrameBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    FrameLayout frameLayout, LayoutTitleBinding titleLayout) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.titleLayout = titleLayout;
        setContainedBinding(this.titleLayout);
    }
}
