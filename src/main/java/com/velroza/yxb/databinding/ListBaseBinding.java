/*
 * Abstract base binding that holds a pull-to-refresh layout, a list view and an empty-data layout,
 * plus a MemberListViewModel field; the constructor only stores the views it receives.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ListView;

import com.velroza.yxb.biz.membermanage.viewmodel.MemberListViewModel;
import com.velroza.yxb.widget.EmptyDataLayout;
import com.velroza.yxb.widget.pulltoreflesh.RefreshLayout;

public abstract class ListBaseBinding extends ViewDataBinding {
    
    public final RefreshLayout refreshLayout;

    public final ListView listView;

    public final EmptyDataLayout emptyLayout;
    
    /**
     * No setter is declared here, so a subclass has to assign this field.
     */
    protected MemberListViewModel model;
    
    protected ListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RefreshLayout refreshLayout, ListView listView, EmptyDataLayout emptyLayout) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.listView = listView;
        this.emptyLayout = emptyLayout;
    }

}
