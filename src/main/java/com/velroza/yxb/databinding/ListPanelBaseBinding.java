/*
 * Holds the view references for a screen with a confirm button, a content layout, two list views
 * and a title, paired with a QualificationUploadPresenter kept in a field named viewModel. The
 * protected constructor stores each passed view in a final field and makes the included title
 * binding a child of this one.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollavex.kkmy.widget.MyListView;
import com.velroza.yxb.biz.tibao.enterprise.QualificationUploadPresenter;

public abstract class ListPanelBaseBinding extends ViewDataBinding {

    public final Button confirmButton;
    public final LinearLayout contentLayout;
    public final MyListView firstListView;
    public final MyListView secondListView;
    public final LayoutTitleBinding titleLayout;
    public final TextView titleText;
    /**
     * Holds a QualificationUploadPresenter; nothing here assigns it, so it is null until a
     * subclass does.
     */
    protected QualificationUploadPresenter viewModel;

    protected ListPanelBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   Button confirmButton, LinearLayout contentLayout, MyListView firstListView, MyListView secondListView, LayoutTitleBinding titleLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.firstListView = firstListView;
        this.secondListView = secondListView;
        this.titleLayout = titleLayout;
        setContainedBinding(this.titleLayout);
        this.titleText = titleText;
    }
}
