/*
 * Declares the view fields and the WithdrawalListViewModel variable for a list screen with a
 * title, a header, a footer, a RecyclerView and an empty-state layout; a concrete subclass locates
 * the views and binds them. Each view field is final and set once in the constructor.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.biz.cash.viewmodel.WithdrawalListViewModel;
import com.velroza.yxb.widget.EmptyDataLayout;

public abstract class CashListBinding extends ViewDataBinding {

    public final EmptyDataLayout emptyDataLayout;
    public final ImageView iconImage;
    public final ImageView iconImage1;
    public final LayoutTitleBinding includeTitle;
    public final RecyclerView recyclerView;
    public final RelativeLayout headerLayout;
    public final RelativeLayout footerLayout;
    public final TextView headerText;
    public final TextView footerText;
    /**
     * Null until a subclass stores a model; nothing in this class reads it.
     */
    protected WithdrawalListViewModel cashListData;

    protected CashListBinding(DataBindingComponent bindingComponent, View root, int localFieldId, EmptyDataLayout emptyDataLayout,
            ImageView iconImage, ImageView iconImage1, LayoutTitleBinding includeTitle,
            RecyclerView recyclerView, RelativeLayout headerLayout, RelativeLayout footerLayout,
            TextView headerText, TextView footerText) {
        super(bindingComponent, root, localFieldId);
        this.emptyDataLayout = emptyDataLayout;
        this.iconImage = iconImage;
        this.iconImage1 = iconImage1;
        this.includeTitle = includeTitle;
        // Marks the included title binding as a child of this one so the library handles it as
        // part of this binding; it must follow the field assignment because it reads the field.
        setContainedBinding(this.includeTitle);
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.headerText = headerText;
        this.footerText = footerText;
    }
}
