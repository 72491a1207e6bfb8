/*
 * Base class for bindings of a layout that has a search button, an order-number edit text, an
 * image view and an included title layout. Subclasses pass in the view references and fill the
 * protected view-model slot, then read that slot when they bind.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.velroza.yxb.widget.LineEditText;

public abstract class LayoutBaseBinding extends ViewDataBinding {

    public final Button btnSearch;
    public final LineEditText etOrderNo;
    public final LayoutTitleBinding titleBinding;
    public final ImageView ivOrderSearch;

    protected com.velroza.yxb.biz.membermanage.viewmodel.OrderSearchViewModel viewModel;

    protected LayoutBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnSearch
        , LineEditText etOrderNo
        , LayoutTitleBinding titleBinding
        , ImageView ivOrderSearch
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnSearch = btnSearch;
        this.etOrderNo = etOrderNo;
        this.titleBinding = titleBinding;
        // Registering the title binding as contained routes its rebind requests through this
        // parent binding.
        setContainedBinding(this.titleBinding);
        this.ivOrderSearch = ivOrderSearch;
    }

}
