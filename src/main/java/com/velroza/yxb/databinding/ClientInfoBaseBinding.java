/*
 * Holds public references to thirteen views and included layouts of one screen, among them an
 * included title layout, two MyListView lists and an EmptyDataLayout. It also keeps a protected
 * OrderDetailViewModel that a subclass binds into them. The constructor stores each reference as
 * given; locating the views in the layout and writing model values happen in a subclass.
 */
package com.velroza.yxb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velroza.yxb.biz.myclient.viewmodel.OrderDetailViewModel;
import com.velroza.yxb.widget.EmptyDataLayout;
import com.sollavex.kkmy.widget.MyListView;

public abstract class ClientInfoBaseBinding extends android.databinding.ViewDataBinding {
    // views
    public final LinearLayout mRootLayout;
    public final ImageView ivIcon;
    public final LayoutTitleBinding mIncludedLayout;
    public final LinearLayout llContent;
    public final EmptyDataLayout emptyLayout;
    public final MyListView listViewFirst;
    public final MyListView listViewSecond;
    public final RelativeLayout rlBottom;
    public final ScrollView scrollView;
    public final TextView tvOne;
    public final TextView tvTwo;
    public final TextView tvThree;
    public final TextView tvFour;
    // variables
    protected OrderDetailViewModel mModel;

    /**
     * Parameters are stored in the order a subclass passes them, with no checks; only the included
     * title binding gets extra handling.
     */
    protected ClientInfoBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout mRootLayout
        , ImageView ivIcon
        , LayoutTitleBinding mIncludedLayout
        , LinearLayout llContent
        , EmptyDataLayout emptyLayout
        , MyListView listViewFirst
        , MyListView listViewSecond
        , RelativeLayout rlBottom
        , ScrollView scrollView
        , TextView tvOne
        , TextView tvTwo
        , TextView tvThree
        , TextView tvFour
        ) {
        super(bindingComponent, root, localFieldCount);
        this.mRootLayout = mRootLayout;
        this.ivIcon = ivIcon;
        this.mIncludedLayout = mIncludedLayout;
        // Marking the title binding as contained ties it into this binding's tree, so it is not
        // treated as a separate root binding.
        setContainedBinding(this.mIncludedLayout);
        this.llContent = llContent;
        this.emptyLayout = emptyLayout;
        this.listViewFirst = listViewFirst;
        this.listViewSecond = listViewSecond;
        this.rlBottom = rlBottom;
        this.scrollView = scrollView;
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
        this.tvThree = tvThree;
        this.tvFour = tvFour;
    }
}
