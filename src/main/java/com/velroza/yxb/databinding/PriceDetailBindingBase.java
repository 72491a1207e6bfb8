/*
 * Abstract holder for a withdrawal detail layout with a button, a price view, an included title
 * and five text views, plus the ConfirmWithdrawalViewModel they show. The constructor only stores
 * the views it is given and makes this binding the container of the title binding; reading the
 * view model and writing to the views is left to a subclass.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velroza.yxb.biz.cash.viewmodel.ConfirmWithdrawalViewModel;
import com.velroza.yxb.widget.PriceView;

public abstract class PriceDetailBindingBase extends ViewDataBinding {

    public final Button button;
    public final LayoutTitleBinding titleBinding;
    public final PriceView priceView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView amountText;
    public final TextView bankText;
    public final TextView detailText;
    /**
     * Unassigned here; WithdrawalDetailBinding sets it in setViewModel.
     */
    protected ConfirmWithdrawalViewModel viewModel;

    protected PriceDetailBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button button
        , LayoutTitleBinding TitleBinding
        , PriceView priceView
        , TextView titleText
        , TextView subtitleText
        , TextView amountText
        , TextView bankText
        , TextView detailText) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.titleBinding = TitleBinding;
        setContainedBinding(this.titleBinding);
        this.priceView = priceView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.bankText = bankText;
        this.detailText = detailText;
    }
}
