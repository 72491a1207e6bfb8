/*
 * Declares an abstract data binding base that stores, once at construction, final references to
 * the views of a client screen: several MyListView lists, header, filter, bottom and content
 * layouts, a scroll container, images, text labels, an empty-data layout and an included title
 * binding. Subclasses pass every view into the protected constructor. It forwards the binding
 * component, root and observable field count to ViewDataBinding, then stores each reference.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velroza.yxb.biz.myclient.viewmodel.OrderDetailViewModel2;
import com.velroza.yxb.widget.EmptyDataLayout;
import com.sollavex.kkmy.widget.MyListView;

public abstract class BaseMyClientBinding extends ViewDataBinding {
    public final MyListView listClients;
    public final RelativeLayout layoutHeader;
    public final LinearLayout layoutContent;
    public final ImageView imageBack;
    public final LayoutTitleBinding includedTitle;
    public final LinearLayout layoutSearch;
    public final EmptyDataLayout emptyLayout;
    public final MyListView listFriends;
    public final MyListView listGroups;
    public final ImageView imageArrow;
    public final RelativeLayout layoutFilter;
    public final TextView textCount;
    public final MyListView listRecommend;
    public final RelativeLayout layoutBottom;
    public final ImageView imageClose;
    public final ScrollView scrollContent;
    public final TextView textTitle;
    public final TextView textSubtitle;
    public final TextView textAction;
    public final TextView textHint;
    public final TextView textError;
    /**
     * Starts out null, and nothing in this base assigns it, so setting it is left to subclasses.
     */
    protected OrderDetailViewModel2 viewModel;
    /**
     * Subclasses must pass arguments in this exact order. Swapping two views of the same type,
     * such as two MyListView lists, would compile but bind the wrong view.
     */
    protected BaseMyClientBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , MyListView listClients
        , RelativeLayout layoutHeader
        , LinearLayout layoutContent
        , ImageView imageBack
        , LayoutTitleBinding includedTitle
        , LinearLayout layoutSearch
        , EmptyDataLayout emptyLayout
        , MyListView listFriends
        , MyListView listGroups
        , ImageView imageArrow
        , RelativeLayout layoutFilter
        , TextView textCount
        , MyListView listRecommend
        , RelativeLayout layoutBottom
        , ImageView imageClose
        , ScrollView scrollContent
        , TextView textTitle
        , TextView textSubtitle
        , TextView textAction
        , TextView textHint
        , TextView textError
        ) {
            super(bindingComponent, root, localFieldCount);
            this.listClients = listClients;
            this.layoutHeader = layoutHeader;
            this.layoutContent = layoutContent;
            this.imageBack = imageBack;
            this.includedTitle = includedTitle;
            // Registers the included title binding as contained by this one, so its rebind
            // requests go through this parent. The call uses the field just stored, so the
            // assignment must come first.
            setContainedBinding(this.includedTitle);
            this.layoutSearch = layoutSearch;
            this.emptyLayout = emptyLayout;
            this.listFriends = listFriends;
            this.listGroups = listGroups;
            this.imageArrow = imageArrow;
            this.layoutFilter = layoutFilter;
            this.textCount = textCount;
            this.listRecommend = listRecommend;
            this.layoutBottom = layoutBottom;
            this.imageClose = imageClose;
            this.scrollContent = scrollContent;
            this.textTitle = textTitle;
            this.textSubtitle = textSubtitle;
            this.textAction = textAction;
            this.textHint = textHint;
            this.textError = textError;
    }
}
