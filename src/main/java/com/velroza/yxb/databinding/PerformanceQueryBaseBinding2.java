/*
 * Declares an abstract binding base with no view references and one protected SummaryPanel slot,
 * which subclasses fill through setItem; localFieldCount goes straight to ViewDataBinding.
 */
package com.velroza.yxb.databinding;

import android.view.View;

import com.velroza.yxb.biz.performancequery.area.SummaryPanel;

public abstract class PerformanceQueryBaseBinding2 extends android.databinding.ViewDataBinding {
    protected SummaryPanel item;

    protected PerformanceQueryBaseBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setItem(SummaryPanel item);
}
