/*
 * Holds public references to a delivery layout's four text views, a MyListView and an included
 * title layout, plus a protected DeliveryInfoViewModel that a subclass binds into them. The
 * constructor stores each reference as given and registers the title binding as a contained child.
 */
package com.velroza.yxb.databinding;

import android.view.View;
import android.widget.TextView;

import com.velroza.yxb.biz.myclient.viewmodel.DeliveryInfoViewModel;
import com.sollavex.kkmy.widget.MyListView;

public abstract class ClientOrderBaseBinding extends android.databinding.ViewDataBinding {
    // views
    public final TextView tvName;
    public final MyListView listView;
    public final TextView tvCount;
    public final LayoutTitleBinding mIncludedLayout;
    public final TextView tvTotal;
    // variables
    protected DeliveryInfoViewModel mModel;

    protected ClientOrderBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView tvName
        , MyListView listView
        , TextView tvCount
        , LayoutTitleBinding mIncludedLayout
        , TextView tvTotal
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tvName = tvName;
        this.listView = listView;
        this.tvCount = tvCount;
        this.mIncludedLayout = mIncludedLayout;
        setContainedBinding(this.mIncludedLayout);
        this.tvTotal = tvTotal;
    }
}
