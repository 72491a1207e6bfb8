/*
 * Keeps the twelve search-filter views and the model variable as fields, so that
 * SearchFilterBinding can bind into them and outside code can wire listeners. Nothing runs here
 * beyond storing what the constructor receives.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.biz.specialproduct.model.SearchBarViewModel;

/**
 * Holds the search-filter views and the SearchBarViewModel. Only tvCategory, tvProductor,
 * contentLayout and vMask receive bound values in SearchFilterBinding. The other views are
 * exposed for code to wire up.
 */
public abstract class SearchFilterBaseBinding extends ViewDataBinding {

    // views
    public final Button btnConfirm;
    public final Button btnReset;
    public final LinearLayout categoryFilterLinear;
    public final TextView tvCategory;
    public final EditText etKeyword;
    public final RelativeLayout contentLayout;
    /**
     * lineOne and lineThree come from the ids line1 and line3 in the subclass's id map.
     */
    public final ImageView lineOne;
    public final ImageView lineThree;
    public final LinearLayout productorFilterLinear;
    public final TextView tvProductor;
    public final LinearLayout searchLinear;
    public final View vMask;
    // variables
    protected SearchBarViewModel mModel;

    /**
     * Arguments arrive in this order from the subclass, which casts each one from a fixed bindings
     * slot, so reordering parameters here means changing those casts as well.
     */
    protected SearchFilterBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnConfirm
        , Button btnReset
        , LinearLayout categoryFilterLinear
        , TextView tvCategory
        , EditText etKeyword
        , RelativeLayout contentLayout
        , ImageView lineOne
        , ImageView lineThree
        , LinearLayout productorFilterLinear
        , TextView tvProductor
        , LinearLayout searchLinear
        , View vMask
        ) {
        // localFieldCount sizes the base class's table of watched observables; SearchFilterBinding
        // passes 4.
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnReset = btnReset;
        this.categoryFilterLinear = categoryFilterLinear;
        this.tvCategory = tvCategory;
        this.etKeyword = etKeyword;
        this.contentLayout = contentLayout;
        this.lineOne = lineOne;
        this.lineThree = lineThree;
        this.productorFilterLinear = productorFilterLinear;
        this.tvProductor = tvProductor;
        this.searchLinear = searchLinear;
        this.vMask = vMask;
    }
}
