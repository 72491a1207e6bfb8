/*
 * Holds the personal info screen's views that other code reaches directly: the finish button, user
 * image, avatar arrow, nickname input, picture row, a text view and the nested title binding. It
 * also holds the view model that a subclass binds into them.
 */
package com.velroza.yxb.databinding;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.biz.personalcenter.password.PersonalInfoViewModel;

public abstract class PersonalInfoLayoutBinding extends android.databinding.ViewDataBinding {

    public final Button finishButton;
    public final ImageView imageUser;
    public final ImageView ivAvatarArrow;
    public final LayoutTitleBinding layoutTitle;
    public final TextInputEditText nickEdit;
    public final LinearLayout personalPicLinear;
    public final TextView textView;

    /**
     * Stays null until the subclass's setViewModel assigns it; that subclass's executeBindings
     * reads it on each pass.
     */
    protected PersonalInfoViewModel viewModel;

    protected PersonalInfoLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button finishButton
        , ImageView imageUser
        , ImageView ivAvatarArrow
        , LayoutTitleBinding layoutTitle
        , TextInputEditText nickEdit
        , LinearLayout personalPicLinear
        , TextView textView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.finishButton = finishButton;
        this.imageUser = imageUser;
        this.ivAvatarArrow = ivAvatarArrow;
        this.layoutTitle = layoutTitle;
        // Registering the title as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.layoutTitle);
        this.nickEdit = nickEdit;
        this.personalPicLinear = personalPicLinear;
        this.textView = textView;
    }
}
