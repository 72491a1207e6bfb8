/*
 * Holds the views shared by a list screen: a search title, a list and a button. It also holds the
 * SearchViewModel and RunPeopleViewModel variables that a subclass binds into those views.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.velroza.yxb.biz.membermanage.viewmodel.RunPeopleViewModel;
import com.velroza.yxb.ui.core.SearchViewModel;

public abstract class ListBaseBinding2 extends ViewDataBinding {
    protected SearchViewModel business;
    public final Button button;
    public final RecyclerView recyclerView;
    public final SearchTitleBinding searchTitle;
    protected RunPeopleViewModel runPeopleItem;
    protected ListBaseBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button button
        , RecyclerView recyclerView
        , SearchTitleBinding searchTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
        this.searchTitle = searchTitle;
        // Ties the included title binding to this one so it follows this binding's lifecycle.
        setContainedBinding(this.searchTitle);
    }
    /**
     * RunPeopleListBinding stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setBusiness(SearchViewModel business);
}
