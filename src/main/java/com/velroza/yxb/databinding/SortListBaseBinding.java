/*
 * Holds the views of a letter-indexed list screen (a search box, a ListView, a SideBar letter
 * index, and title, back and dialog text views) plus an ItemSearchFragment model slot, for
 * SortListBinding to fill and bind.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velroza.yxb.biz.specialproduct.model.ItemSearchFragment;
import com.sollavex.kkmy.sortlistview.SideBar;

public abstract class SortListBaseBinding extends ViewDataBinding {

    // views
    public final TextView backTv;
    /**
     * dialog is placed in slot 6 by its id, and SortListBinding never binds a value to it.
     */
    public final TextView dialog;
    public final EditText searchEditText;
    public final ListView sortListView;
    public final SideBar sideBar;
    public final TextView titleTv;
    // variables
    protected ItemSearchFragment mModel;

    /**
     * Stores the views exactly as passed; localFieldCount, which is 4 from SortListBinding, sizes
     * the base class's table of watched observables.
     */
    protected SortListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView backTv
        , TextView dialog
        , EditText searchEditText
        , ListView sortListView
        , SideBar sideBar
        , TextView titleTv
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backTv = backTv;
        this.dialog = dialog;
        this.searchEditText = searchEditText;
        this.sortListView = sortListView;
        this.sideBar = sideBar;
        this.titleTv = titleTv;
    }
}
