/*
 * Holds the views of a filter screen for a binding subclass, which looks each view up and passes
 * it in; each is kept in a public final field, next to a presenter field for subclasses to fill.
 * Both included layout bindings are also linked to this binding as contained bindings, so each
 * nested binding has this one as its parent.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velroza.yxb.biz.performancequery.area.AreaPerformancePresenter;

/**
 * Base for the filter page binding. It holds two included bindings, four radio tabs, two recycler
 * views and two text views, plus the AreaPerformancePresenter variable.
 */
public abstract class PerformanceFilterBindingBase extends ViewDataBinding {

    // views
    public final PerformanceQueryBaseBinding2 includedQuery;
    public final RadioButton tabAll;
    public final RadioButton tabNew;
    public final RadioButton tabHot;
    public final RadioButton tabSale;
    public final RecyclerView listView;
    public final RecyclerView gridView;
    public final TitleWhiteBinding includedTitle;
    public final TextView emptyText;
    public final TextView countText;
    // variables
    protected AreaPerformancePresenter viewModel;

    /**
     * The arguments are stored by position, so their order must match the order of the casts in a
     * subclass's call to this constructor.
     */
    protected PerformanceFilterBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , PerformanceQueryBaseBinding2 includedQuery
            , RadioButton tabAll
            , RadioButton tabNew
            , RadioButton tabHot
            , RadioButton tabSale
            , RecyclerView listView
            , RecyclerView gridView
            , TitleWhiteBinding includedTitle
            , TextView emptyText
            , TextView countText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.includedQuery = includedQuery;
        // Linking the included query binding as contained makes this binding its parent, so its
        // rebind requests go through this binding; the title include below is linked the same way.
        setContainedBinding(this.includedQuery);
        this.tabAll = tabAll;
        this.tabNew = tabNew;
        this.tabHot = tabHot;
        this.tabSale = tabSale;
        this.listView = listView;
        this.gridView = gridView;
        this.includedTitle = includedTitle;
        setContainedBinding(this.includedTitle);
        this.emptyText = emptyText;
        this.countText = countText;
    }
}
