/*
 * Abstract holder for a performance query screen's views: four radio buttons, three recycler views
 * and two text views, plus the PerformanceQueryPresenter that a subclass binds into them. A
 * subclass locates the views and passes them in, and the constructor only stores them.
 */
package com.velroza.yxb.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velroza.yxb.biz.performancequery.area.PerformanceQueryPresenter;

public abstract class PerformanceQueryBaseBinding extends android.databinding.ViewDataBinding {
    // views
    public final RadioButton radioAll;
    public final RadioButton radioPending;
    public final RadioButton radioDone;
    public final RadioButton radioOther;
    public final RecyclerView listAll;
    public final RecyclerView listPending;
    public final RecyclerView listDone;
    public final TextView emptyHint;
    public final TextView footerText;
    // variables
    protected PerformanceQueryPresenter viewModel;


    protected PerformanceQueryBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , RadioButton radioAll, RadioButton radioPending
        , RadioButton radioDone, RadioButton radioOther
        , RecyclerView listAll, RecyclerView listPending, RecyclerView listDone
        , TextView emptyHint, TextView footerText
        ) {
        // localFieldCount is the number of observable slots the subclass registers, forwarded
        // unchanged to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.radioAll = radioAll;
        this.radioPending = radioPending;
        this.radioDone = radioDone;
        this.radioOther = radioOther;
        this.listAll = listAll;
        this.listPending = listPending;
        this.listDone = listDone;
        this.emptyHint = emptyHint;
        this.footerText = footerText;
    }

}
