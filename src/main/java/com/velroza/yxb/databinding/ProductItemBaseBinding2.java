/*
 * Holds the root row, toggle row and product container of the product item layout, plus a
 * ProductDetailPresenter slot. The concrete binding ties the selected state and click handling of
 * the two rows to that presenter.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.velroza.yxb.biz.product.presenter.ProductDetailPresenter;

public abstract class ProductItemBaseBinding2 extends ViewDataBinding {

    public final FrameLayout flProductContainer;
    public final LinearLayout llRoot;
    public final LinearLayout llToggle;
    protected ProductDetailPresenter viewModel;

    protected ProductItemBaseBinding2(DataBindingComponent bindingComponent, View view, int i, LinearLayout llRoot, FrameLayout flProductContainer, LinearLayout llToggle) {
        super(bindingComponent, view, i);
        this.llRoot = llRoot;
        this.flProductContainer = flProductContainer;
        this.llToggle = llToggle;
    }
}
