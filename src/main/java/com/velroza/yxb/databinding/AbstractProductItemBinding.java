/*
 * Holds eight views of a product item layout as public final fields, plus two presenter references
 * for subclasses. The constructor only stores the views it is handed and forwards the observable
 * slot count to ViewDataBinding; it reads no data itself. The two abstract setters are how a
 * concrete binding receives an IncomeListPresenter and a WithdrawalPresenter, and the protected
 * fields are declared for it to keep them.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.biz.home.presenter.IncomeListPresenter;
import com.velroza.yxb.biz.home.presenter.WithdrawalPresenter;
import com.velroza.yxb.widget.PriceView;

public abstract class AbstractProductItemBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final PriceView priceView;
    public final RelativeLayout badgeLayout;
    public final LinearLayout infoLayout;
    public final TextView nameView;
    public final TextView specView;
    public final TextView countView;
    public final TextView stockView;
    protected IncomeListPresenter homeItemViewModel;
    protected WithdrawalPresenter homeViewModel;

    /**
     * localFieldCount is the number of observable slots the subclass will register, passed
     * unchanged to ViewDataBinding.
     */
    protected AbstractProductItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout container
            , PriceView priceView
            , RelativeLayout badgeLayout
            , LinearLayout infoLayout
            , TextView nameView
            , TextView specView
            , TextView countView
            , TextView stockView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.priceView = priceView;
        this.badgeLayout = badgeLayout;
        this.infoLayout = infoLayout;
        this.nameView = nameView;
        this.specView = specView;
        this.countView = countView;
        this.stockView = stockView;
    }

    public abstract void setItemViewModel(IncomeListPresenter itemViewModel);

    public abstract void setHomeViewModel(WithdrawalPresenter homeViewModel);
}
