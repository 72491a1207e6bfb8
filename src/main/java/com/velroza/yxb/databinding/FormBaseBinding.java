/*
 * Abstract base binding that holds the views of a form layout: a confirm button, two line edit
 * fields, four images, an included title binding and a container layout, plus the
 * SearchConditionViewModel that a subclass binds. The constructor stores the views it is given and
 * attaches the included title binding to this one.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velroza.yxb.biz.tibao.enterprise.SearchConditionViewModel;
import com.velroza.yxb.widget.LineEditText;

public abstract class FormBaseBinding extends ViewDataBinding {
    
    public final Button confirmButton;

    public final LineEditText nameEdit;

    public final LineEditText phoneEdit;

    public final ImageView arrowImage;

    public final ImageView cardImage;

    public final ImageView bankImage;

    public final ImageView numberImage;

    /**
     * A subclass's setModel writes this field, and each binding pass reads it at its start.
     */
    protected SearchConditionViewModel model;

    public final LayoutTitleBinding titleLayout;

    public final RelativeLayout containerLayout;
    protected FormBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button confirmButton, LineEditText nameEdit, LineEditText phoneEdit, ImageView arrowImage, ImageView cardImage, ImageView bankImage, ImageView numberImage, LayoutTitleBinding titleLayout, RelativeLayout containerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.arrowImage = arrowImage;
        this.cardImage = cardImage;
        this.bankImage = bankImage;
        this.numberImage = numberImage;
        this.titleLayout = titleLayout;
        // Attaching the included binding with setContainedBinding links the title layout's binding
        // to this parent binding.
        setContainedBinding(this.titleLayout);
        this.containerLayout = containerLayout;
    }
}
