/*
 * Abstract data binding that exposes a grid view, a recycler view, three text views and an
 * included search-title binding as public final fields, and keeps protected slots for a
 * SearchViewModel and a BusinessSelectViewModel for a subclass to bind. The constructor only
 * stores the views it is given, and setConfig is left to the subclass.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.velroza.yxb.biz.membermanage.viewmodel.BusinessSelectViewModel;
import com.velroza.yxb.ui.core.SearchViewModel;

public abstract class MemberGridBinding2 extends ViewDataBinding {

    protected SearchViewModel mConfig;
    protected BusinessSelectViewModel mMemberSettings;
    public final GridView gridView;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView leftTextView;
    public final TextView rightTextView;
    public final SearchTitleBinding mSearchTitle;

    protected MemberGridBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
        , GridView gridView
        , RecyclerView recyclerView
        , TextView titleView
        , TextView leftTextView
        , TextView rightTextView
        , SearchTitleBinding searchTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.gridView = gridView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.leftTextView = leftTextView;
        this.rightTextView = rightTextView;
        this.mSearchTitle = searchTitle;
        // Registering the search title as contained makes the framework treat it as an included
        // child of this binding.
        setContainedBinding(mSearchTitle);

    }


    public abstract void setConfig(SearchViewModel config);
}
