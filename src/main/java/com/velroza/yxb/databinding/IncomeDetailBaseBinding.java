/*
 * Declares the abstract binding base for an income detail layout. It holds public final references
 * to an amount price view and date, item name, task name and sign text views, plus a protected
 * IncomeDetail slot. IncomeDetailBinding supplies these views from its mapped bindings array.
 */
package com.velroza.yxb.databinding;

import android.view.View;

import com.velroza.yxb.bean.http.IncomeDetail;

public abstract class IncomeDetailBaseBinding extends android.databinding.ViewDataBinding {
    public final com.velroza.yxb.widget.PriceView amountView;
    public final android.widget.TextView dateText;
    public final android.widget.TextView itemNameText;
    public final android.widget.TextView taskNameText;
    public final android.widget.TextView signText;
    protected IncomeDetail incomeDetail;

    /**
     * localFieldCount goes straight to ViewDataBinding; IncomeDetailBinding passes 0.
     */
    protected IncomeDetailBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.velroza.yxb.widget.PriceView amountView
        , android.widget.TextView dateText
        , android.widget.TextView itemNameText
        , android.widget.TextView taskNameText
        , android.widget.TextView signText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.amountView = amountView;
        this.dateText = dateText;
        this.itemNameText = itemNameText;
        this.taskNameText = taskNameText;
        this.signText = signText;
    }
}
