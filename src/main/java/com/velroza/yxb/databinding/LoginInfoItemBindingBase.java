package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.velroza.yxb.biz.login.page.SplashViewModel;

/**
 * Base for the login info row binding. Holds the SplashViewModel that subclasses store.
 */
public abstract class LoginInfoItemBindingBase extends ViewDataBinding {

    /**
     * 构造函数
     *
     * @param bindingComponent bindingComponent
     * @param root             root view
     * @param localFieldCount  局部布局数
     */
    protected LoginInfoItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        // localFieldCount is how many observables the subclass can register.
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * view model
     */
    protected SplashViewModel viewModel;
}
