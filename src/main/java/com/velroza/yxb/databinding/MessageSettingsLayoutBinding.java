/*
 * Holds the message settings screen's views that other code reaches directly: the submit button,
 * the system and extended message rows and check boxes, and the nested title binding. It also
 * holds the view model that a subclass binds into them.
 */
package com.velroza.yxb.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.velroza.yxb.biz.personalcenter.password.MessageSettingViewModel;

public abstract class MessageSettingsLayoutBinding extends android.databinding.ViewDataBinding {

    public final Button btnSubmit;
    public final LinearLayout extendMessageLinear;
    public final CheckBox extendCheck;
    public final LayoutTitleBinding layoutTitle;
    public final LinearLayout systemMessageLinear;
    public final CheckBox systemCheck;

    /**
     * Stays null until the subclass's setViewModel assigns it; that setter also marks it dirty.
     */
    protected MessageSettingViewModel viewModel;

    protected MessageSettingsLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnSubmit
        , LinearLayout extendMessageLinear
        , CheckBox extendCheck
        , LayoutTitleBinding layoutTitle
        , LinearLayout systemMessageLinear
        , CheckBox systemCheck
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnSubmit = btnSubmit;
        this.extendMessageLinear = extendMessageLinear;
        this.extendCheck = extendCheck;
        this.layoutTitle = layoutTitle;
        // Registering the title as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.layoutTitle);
        this.systemMessageLinear = systemMessageLinear;
        this.systemCheck = systemCheck;
    }
}
