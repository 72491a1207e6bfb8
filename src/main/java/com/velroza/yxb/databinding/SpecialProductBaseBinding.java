/*
 * Holds the views of the special product layout: a back button, a SnapPageLayout, a relative
 * container with an image and text, and a to-top image, plus a ProductDetailFragment slot named
 * viewModel. Every view reference is final and assigned once in the constructor from the values a
 * concrete binding passes in.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.biz.specialproduct.model.ProductDetailFragment;
import com.velroza.yxb.widget.snapscrollview.SnapPageLayout;

public abstract class SpecialProductBaseBinding extends ViewDataBinding {
    public final Button backBtn;
    public final ImageView toTopIv;
    public final ImageView ivImage;

    public final RelativeLayout rlContainer;
    public final SnapPageLayout snapPageLayout;
    public final TextView tvText;
    protected ProductDetailFragment viewModel;

    protected SpecialProductBaseBinding(DataBindingComponent bindingComponent, View view, int i, Button backBtn, SnapPageLayout snapPageLayout, RelativeLayout rlContainer, ImageView ivImage, TextView tvText, ImageView toTopIv) {
        super(bindingComponent, view, i);
        this.backBtn = backBtn;
        this.snapPageLayout = snapPageLayout;
        this.rlContainer = rlContainer;
        this.ivImage = ivImage;
        this.tvText = tvText;
        this.toTopIv = toTopIv;
    }
}
