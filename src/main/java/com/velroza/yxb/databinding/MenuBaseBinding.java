/*
 * Holds the views of a menu layout, namely a confirm button, top and bottom rows and three menu
 * groups, plus the AddMemberViewModel a subclass binds into them. The constructor only stores what
 * it is given.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velroza.yxb.biz.membermanage.viewmodel.AddMemberViewModel;

public abstract class MenuBaseBinding extends ViewDataBinding {
    protected AddMemberViewModel menuData;
    public final Button btnConfirm;
    public final RelativeLayout layoutBottom;
    public final RelativeLayout layoutTop;
    public final LinearLayout menuFun;
    public final LinearLayout menuHandle;
    public final LinearLayout menuManage;
    protected MenuBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnConfirm
        , RelativeLayout layoutBottom
        , RelativeLayout layoutTop
        , LinearLayout menuFun
        , LinearLayout menuHandle
        , LinearLayout menuManage
        ) {
        // localFieldCount sizes the base class's table of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.menuFun = menuFun;
        this.menuHandle = menuHandle;
        this.menuManage = menuManage;
    }
}
