/*
 * Holds the phone verification screen's views that other code reaches directly. These are the
 * phone and code inputs with their rows and icons, the cancel icon, two images named line1 and
 * line2, the send-code and confirm buttons, and the nested title binding. It also holds the view
 * model that a subclass binds into them.
 */
package com.velroza.yxb.databinding;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velroza.yxb.biz.personalcenter.password.BindPhoneViewModel;

public abstract class PhoneVerifyLayoutBinding extends android.databinding.ViewDataBinding {

    public final Button btnConfirm;
    public final Button btnSendCode;
    public final TextInputEditText codeEdit;
    public final RelativeLayout codeRelative;
    public final ImageView imageCode;
    public final ImageView imagePhone;
    public final ImageView ivCancel;
    public final LayoutTitleBinding layoutTitle;
    public final ImageView line1;
    public final ImageView line2;
    public final TextInputEditText phoneEdit;
    public final RelativeLayout phoneRelative;

    /**
     * Stays null until the subclass's setViewModel assigns it; that subclass's executeBindings
     * reads it on each pass.
     */
    protected BindPhoneViewModel viewModel;

    protected PhoneVerifyLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnConfirm
        , Button btnSendCode
        , TextInputEditText codeEdit
        , RelativeLayout codeRelative
        , ImageView imageCode
        , ImageView imagePhone
        , ImageView ivCancel
        , LayoutTitleBinding layoutTitle
        , ImageView line1
        , ImageView line2
        , TextInputEditText phoneEdit
        , RelativeLayout phoneRelative
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnSendCode = btnSendCode;
        this.codeEdit = codeEdit;
        this.codeRelative = codeRelative;
        this.imageCode = imageCode;
        this.imagePhone = imagePhone;
        this.ivCancel = ivCancel;
        this.layoutTitle = layoutTitle;
        // Registering the title as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.layoutTitle);
        this.line1 = line1;
        this.line2 = line2;
        this.phoneEdit = phoneEdit;
        this.phoneRelative = phoneRelative;
    }
}
