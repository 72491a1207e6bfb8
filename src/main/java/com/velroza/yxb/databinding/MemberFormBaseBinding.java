/*
 * Holds the views of a member form: name and mobile inputs, each inside a TextInputLayout with an
 * icon and a clear image, an address row with its edit field, and a next button. It also holds the
 * MemberAddViewModel that a subclass binds into them. The constructor only stores the views it is
 * handed; the subclass decides which layout slot feeds each one.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velroza.yxb.biz.membermanage.viewmodel.MemberAddViewModel;

public abstract class MemberFormBaseBinding extends ViewDataBinding {
    /**
     * Set by MemberFormBinding.setFormData and read each time its bindings run.
     */
    protected MemberAddViewModel formData;
    public final EditText addressEdit;
    public final Button btnNext;
    public final ImageView imageMobileClear;
    public final ImageView imageNameClear;
    public final ImageView imageViewAddr;
    public final ImageView imageViewMobile;
    public final ImageView imageViewName;
    public final RelativeLayout addressRelative;
    public final TextInputEditText moblieEdit;
    public final TextInputEditText nameEdit;
    public final TextInputLayout mobileLayout;
    public final TextInputLayout nameLayout;
    protected MemberFormBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout addressRelative
        , Button btnNext
        , EditText addressEdit
        , ImageView imageMobileClear
        , ImageView imageNameClear
        , ImageView imageViewAddr
        , ImageView imageViewMobile
        , ImageView imageViewName
        , TextInputLayout mobileLayout
        , TextInputEditText moblieEdit
        , TextInputEditText nameEdit
        , TextInputLayout nameLayout
        ) {
        // localFieldCount sizes the base class's table of observed fields, one entry per
        // observable the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.addressRelative = addressRelative;
        this.btnNext = btnNext;
        this.addressEdit = addressEdit;
        this.imageMobileClear = imageMobileClear;
        this.imageNameClear = imageNameClear;
        this.imageViewAddr = imageViewAddr;
        this.imageViewMobile = imageViewMobile;
        this.imageViewName = imageViewName;
        this.mobileLayout = mobileLayout;
        this.moblieEdit = moblieEdit;
        this.nameEdit = nameEdit;
        this.nameLayout = nameLayout;
    }
}
