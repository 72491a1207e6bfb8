/*
 * Holds the about screen's view references and the AboutUsViewModel that the concrete binding
 * reads. The constructor only stores the views it is given and links the included title binding to
 * this one.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.biz.personalcenter.password.AboutUsViewModel;

public abstract class AboutBindingBase extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final Button loginOutButton;
    /**
     * Written by the subclass's setViewModel and read in its executeBindings. It may be null.
     */
    protected AboutUsViewModel viewModel;
    public final ImageView avatarImage;
    public final LayoutTitleBinding titleBar;
    public final LinearLayout adviceLayout;
    public final LinearLayout messageLayout;
    public final TextView versionText;

    protected AboutBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout contentLayout
        , Button loginOutButton
        , ImageView avatarImage
        , LayoutTitleBinding titleBar
        , LinearLayout adviceLayout
        , LinearLayout messageLayout
        , TextView versionText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.loginOutButton = loginOutButton;
        this.avatarImage = avatarImage;
        this.titleBar = titleBar;
        // Marks this binding as the container of the title binding, so the child's rebind requests
        // are routed through this binding's pass.
        setContainedBinding(this.titleBar);
        this.adviceLayout = adviceLayout;
        this.messageLayout = messageLayout;
        this.versionText = versionText;
    }
}
