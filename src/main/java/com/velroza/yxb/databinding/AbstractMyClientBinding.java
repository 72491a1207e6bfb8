/*
 * Holds the views of the my-client screen as public final fields, each assigned once in the
 * constructor, plus a protected view model slot that a subclass fills. The superclass constructor
 * receives the binding component, root view and observed-field count before any view is assigned,
 * and MyClientBinding passes the views it pulls from its mapped bindings array in constructor
 * order.
 */
package com.velroza.yxb.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.biz.myclient.viewmodel.MyClientViewModel;
import com.velroza.yxb.widget.RefreshLayout;

public abstract class AbstractMyClientBinding extends android.databinding.ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final RefreshLayout refreshLayout;
    public final RelativeLayout topClickLayout;
    public final RelativeLayout bottomClickLayout;
    public final RecyclerView recyclerView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    public final TextView fifthTextView;
    public final View gapView;
    public final View splitLineView;
    /**
     * Starts null; MyClientBinding.setViewModel(...) writes it and its executeBindings() reads it,
     * treating null as no model.
     */
    protected MyClientViewModel viewModel;

    protected AbstractMyClientBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, RefreshLayout refreshLayout, RelativeLayout topClickLayout, RelativeLayout bottomClickLayout, RecyclerView recyclerView, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView, View gapView, View splitLineView) {
        // _localFieldCount sizes the superclass's table of observed fields; MyClientBinding passes
        // 6.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.refreshLayout = refreshLayout;
        this.topClickLayout = topClickLayout;
        this.bottomClickLayout = bottomClickLayout;
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.gapView = gapView;
        this.splitLineView = splitLineView;
    }
}
