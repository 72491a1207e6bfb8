/*
 * Holds the views of the product detail layout (two buttons, a TouchImageView, the product name
 * text and the included title bar binding), plus a PhotoViewModel slot for a concrete binding to
 * read. setContainedBinding makes the title binding a child of this one, so its rebind requests go
 * through this binding.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velroza.yxb.biz.tibao.enterprise.PhotoViewModel;
import com.velroza.yxb.widget.TouchImageView;

public abstract class ProductDetailBaseBinding extends ViewDataBinding {
    public final Button btnFirst;
    public final Button btnSecond;
    public final TouchImageView ivProductImage;
    public final LayoutTitleBinding layoutTitle;
    public final TextView tvProductName;
    protected PhotoViewModel viewModel;

    protected ProductDetailBaseBinding(DataBindingComponent bindingComponent, View view, int i, Button btnFirst, Button btnSecond, LayoutTitleBinding layoutTitle, TouchImageView ivProductImage, TextView tvProductName) {
        super(bindingComponent, view, i);
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.layoutTitle = layoutTitle;
        setContainedBinding(this.layoutTitle);
        this.ivProductImage = ivProductImage;
        this.tvProductName = tvProductName;
    }
}
