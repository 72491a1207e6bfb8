/*
 * Abstract holder for a member action layout: four Buttons and a FrameLayout container fixed at
 * construction, plus a TitleViewModel and a MemberDetailViewModel that subclasses store and bind.
 * Subclasses must implement setItem. MemberManageBinding2's version also marks its flags dirty and
 * requests a rebind.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.velroza.yxb.biz.membermanage.viewmodel.MemberDetailViewModel;
import com.velroza.yxb.ui.core.TitleViewModel;

public abstract class MemberButtonsBindingBase extends ViewDataBinding {

    public final android.widget.Button firstButton;

    public final android.widget.Button secondButton;

    public final android.widget.Button thirdButton;

    public final android.widget.Button fourthButton;

    /**
     * 容器
     */
    public final android.widget.FrameLayout container;

    /**
     * Read by subclasses when binding; this class never writes item or memberInfo itself.
     */
    protected TitleViewModel item;

    protected MemberDetailViewModel memberInfo;

    /**
     * 构造函数
     *
     * @param bindingComponent bindingComponent
     * @param root             root view
     * @param localFieldCount  局部布局数
     * @param firstButton      firstBtn
     * @param secondButton     secondBtn
     * @param thirdButton      thirdBtn
     * @param fourthButton     fourthBtn
     * @param container        container
     */
    protected MemberButtonsBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                       Button firstButton, Button secondButton, Button thirdButton,
                                       Button fourthButton, FrameLayout container) {
        // localFieldCount sizes the parent's observable listener table, e.g. 1 for
        // MemberManageBinding2.
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.container = container;
    }

    /**
     * Implementations decide how a new title model is stored and rebound.
     */
    public abstract void setItem(TitleViewModel item);

}
