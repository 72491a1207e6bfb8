/*
 * Base for a binding whose layout holds an AdjustLayout and a nested search title binding.
 * Subclasses implement setViewModel to push a SearchViewModel into the views, and they fill the
 * protected mAccountViewModel and mViewModel fields.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.velroza.yxb.biz.myclient.viewmodel.MyClientSearchViewModel;
import com.velroza.yxb.ui.core.SearchViewModel;
import com.velroza.yxb.widget.AdjustLayout;

public abstract class AdjustLayoutBinding extends ViewDataBinding {

    public final AdjustLayout mAdjustLayout;
    public final SearchTitleBinding mSearchTitle;

    protected MyClientSearchViewModel mAccountViewModel;
    protected SearchViewModel mViewModel;

    protected AdjustLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AdjustLayout AdjustLayout, SearchTitleBinding LayoutSearchTitle
    ) {
        super( bindingComponent, root, localFieldCount);
        this.mAdjustLayout = AdjustLayout;
        this.mSearchTitle = LayoutSearchTitle;
        // Marks the search title binding as contained in this one, so that it is attached to this
        // binding as its parent.
        setContainedBinding(this.mSearchTitle);
    }

    public abstract void setViewModel(SearchViewModel ViewModel);

}
