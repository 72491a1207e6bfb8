package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.velroza.yxb.ui.core.TitleViewModel;

/**
 * Base of the layout_title_white binding (SelectableItemBinding): the back icon and the
 * TitleViewModel that drives the title row.
 */
public abstract class TitleWhiteBinding extends ViewDataBinding {

    public final ImageView iconView;

    protected TitleViewModel item;

    protected TitleWhiteBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
    }

    public abstract void setViewModel(TitleViewModel viewModel);
}
