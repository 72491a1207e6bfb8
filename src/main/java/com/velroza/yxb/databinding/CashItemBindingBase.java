/*
 * Holds the views of a cash result layout (an icon, two containers, a price view, an included
 * title bar and nine text views) plus a WithdrawalResultViewModel. Being abstract, it stores only
 * what its constructor receives and leaves reading the view model and writing to the views to a
 * subclass.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.biz.cash.viewmodel.WithdrawalResultViewModel;
import com.velroza.yxb.widget.PriceView;

public abstract class CashItemBindingBase extends ViewDataBinding {

    public final ImageView iconView;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public final LayoutTitleBinding titleBinding;
    public final PriceView priceView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    /**
     * Nothing here assigns it; a subclass must set it before binding reads it.
     */
    protected WithdrawalResultViewModel viewModel;

    protected CashItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView iconView
        , LinearLayout leftContainer
        , LinearLayout rightContainer
        , LayoutTitleBinding TitleBinding
        , PriceView priceView
        , TextView titleText
        , TextView subtitleText
        , TextView valueText
        , TextView label1
        , TextView label2
        , TextView label3
        , TextView label4
        , TextView label5
        , TextView label6) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.titleBinding = TitleBinding;
        // Makes this binding the container of the included title binding, linking the two in the
        // data binding library.
        setContainedBinding(this.titleBinding);
        this.priceView = priceView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
    }
}
