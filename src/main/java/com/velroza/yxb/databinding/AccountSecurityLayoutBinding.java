/*
 * Holds the account security screen's views that other code reaches directly: the nested title
 * binding and the password and phone rows. It also holds the view model that a subclass binds into
 * them.
 */
package com.velroza.yxb.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.velroza.yxb.biz.personalcenter.password.SafetyCenterViewModel;

public abstract class AccountSecurityLayoutBinding extends android.databinding.ViewDataBinding {

    public final LayoutTitleBinding layoutTitle;
    public final LinearLayout passwordLinear;
    public final LinearLayout phoneLinear;

    protected SafetyCenterViewModel viewModel;

    protected AccountSecurityLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , LayoutTitleBinding layoutTitle
        , LinearLayout passwordLinear
        , LinearLayout phoneLinear
        ) {
        super(bindingComponent, root, localFieldCount);
        this.layoutTitle = layoutTitle;
        // Registering the title as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.layoutTitle);
        this.passwordLinear = passwordLinear;
        this.phoneLinear = phoneLinear;
    }
}
