/*
 * Declares the typed view references for an enterprise detail screen and the
 * EnterpriseDetailViewModel it displays. The protected constructor takes every view already
 * located by a caller, stores each in a final public field, and makes the included title binding a
 * child of this one. No observers, dirty bits or binding logic live here. Which views show which
 * data is decided by whatever sets viewModel and runs the bindings.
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

import com.sollavex.kkmy.widget.MyListView;
import com.velroza.yxb.biz.tibao.enterprise.EnterpriseDetailViewModel;

/**
 * Abstract, so it is used only through a subclass that supplies the views and implements
 * executeBindings and ViewDataBinding's other abstract methods.
 */
public abstract class EnterpriseInfoBaseBinding extends ViewDataBinding {

    /**
     * Which view each numbered icon, row or text field holds is fixed only by the argument passed
     * in the matching constructor position.
     */
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final ImageView iconBottom;
    public final Button confirmButton;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final EditText nameEdit;
    public final EditText numberEdit;
    /**
     * iconFive through iconFourteen are ten consecutive ImageView parameters, so a shifted
     * argument compiles and silently swaps icons.
     */
    public final ImageView iconFive;
    public final ImageView iconSix;
    public final ImageView iconSeven;
    public final ImageView iconEight;
    public final ImageView iconNine;
    public final ImageView iconTen;
    public final ImageView iconEleven;
    public final ImageView iconTwelve;
    public final ImageView iconThirteen;
    public final ImageView iconFourteen;
    public final LinearLayout contentLayout;
    public final ImageView iconFifteen;
    /**
     * The title's own views are reached through this nested binding, not through fields of this
     * class.
     */
    public final LayoutTitleBinding titleLayout;
    public final ImageView iconSixteen;
    public final MyListView listView;
    public final ImageView iconSeventeen;
    public final ImageView iconEighteen;
    public final ImageView iconNineteen;
    /**
     * rowLayout1 through rowLayout24 are 24 consecutive RelativeLayout parameters; moving one
     * argument swaps rows without any compile or runtime error, since all share one type.
     */
    public final RelativeLayout rowLayout1;
    public final RelativeLayout rowLayout2;
    public final RelativeLayout rowLayout3;
    public final RelativeLayout rowLayout4;
    public final RelativeLayout rowLayout5;
    public final RelativeLayout rowLayout6;
    public final RelativeLayout rowLayout7;
    public final RelativeLayout rowLayout8;
    public final RelativeLayout rowLayout9;
    public final RelativeLayout rowLayout10;
    public final RelativeLayout rowLayout11;
    public final RelativeLayout rowLayout12;
    public final RelativeLayout rowLayout13;
    public final RelativeLayout rowLayout14;
    public final RelativeLayout rowLayout15;
    public final RelativeLayout rowLayout16;
    public final RelativeLayout rowLayout17;
    public final RelativeLayout rowLayout18;
    public final RelativeLayout rowLayout19;
    public final RelativeLayout rowLayout20;
    public final RelativeLayout rowLayout21;
    public final RelativeLayout rowLayout22;
    public final RelativeLayout rowLayout23;
    public final RelativeLayout rowLayout24;
    public final ImageView iconTwenty;
    public final ImageView iconTwentyOne;
    /**
     * textView1 through textView23 are 23 consecutive TextView parameters with the same hazard: an
     * argument out of place still compiles and binds the wrong view.
     */
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView18;
    public final TextView textView19;
    public final TextView textView20;
    public final TextView textView21;
    public final TextView textView22;
    public final TextView textView23;
    /**
     * Typed as plain View, so widget-specific calls need a cast.
     */
    public final View dividerView;
    /**
     * Protected and never read or written in this class; it stays null until a subclass assigns
     * it.
     */
    protected EnterpriseDetailViewModel viewModel;

    /**
     * Argument order must match this parameter list exactly. localFieldCount goes to
     * ViewDataBinding and sets how many observable slots a subclass may register.
     */
    protected EnterpriseInfoBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                        ImageView iconLeft, ImageView iconRight, ImageView iconBottom, Button confirmButton, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, EditText nameEdit, EditText numberEdit, ImageView iconFive, ImageView iconSix, ImageView iconSeven, ImageView iconEight, ImageView iconNine, ImageView iconTen, ImageView iconEleven, ImageView iconTwelve, ImageView iconThirteen, ImageView iconFourteen, LinearLayout contentLayout, ImageView iconFifteen, LayoutTitleBinding titleLayout, ImageView iconSixteen, MyListView listView, ImageView iconSeventeen, ImageView iconEighteen, ImageView iconNineteen, RelativeLayout rowLayout1, RelativeLayout rowLayout2, RelativeLayout rowLayout3, RelativeLayout rowLayout4, RelativeLayout rowLayout5, RelativeLayout rowLayout6, RelativeLayout rowLayout7, RelativeLayout rowLayout8, RelativeLayout rowLayout9, RelativeLayout rowLayout10, RelativeLayout rowLayout11, RelativeLayout rowLayout12, RelativeLayout rowLayout13, RelativeLayout rowLayout14, RelativeLayout rowLayout15, RelativeLayout rowLayout16, RelativeLayout rowLayout17, RelativeLayout rowLayout18, RelativeLayout rowLayout19, RelativeLayout rowLayout20, RelativeLayout rowLayout21, RelativeLayout rowLayout22, RelativeLayout rowLayout23, RelativeLayout rowLayout24, ImageView iconTwenty, ImageView iconTwentyOne, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView textView21, TextView textView22, TextView textView23, View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconBottom = iconBottom;
        this.confirmButton = confirmButton;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.nameEdit = nameEdit;
        this.numberEdit = numberEdit;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
        this.iconTen = iconTen;
        this.iconEleven = iconEleven;
        this.iconTwelve = iconTwelve;
        this.iconThirteen = iconThirteen;
        this.iconFourteen = iconFourteen;
        this.contentLayout = contentLayout;
        this.iconFifteen = iconFifteen;
        this.titleLayout = titleLayout;
        // Links the included title binding to this one as its container, so rebind requests it
        // raises are forwarded here rather than scheduled on their own.
        setContainedBinding(this.titleLayout);
        this.iconSixteen = iconSixteen;
        this.listView = listView;
        this.iconSeventeen = iconSeventeen;
        this.iconEighteen = iconEighteen;
        this.iconNineteen = iconNineteen;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.rowLayout4 = rowLayout4;
        this.rowLayout5 = rowLayout5;
        this.rowLayout6 = rowLayout6;
        this.rowLayout7 = rowLayout7;
        this.rowLayout8 = rowLayout8;
        this.rowLayout9 = rowLayout9;
        this.rowLayout10 = rowLayout10;
        this.rowLayout11 = rowLayout11;
        this.rowLayout12 = rowLayout12;
        this.rowLayout13 = rowLayout13;
        this.rowLayout14 = rowLayout14;
        this.rowLayout15 = rowLayout15;
        this.rowLayout16 = rowLayout16;
        this.rowLayout17 = rowLayout17;
        this.rowLayout18 = rowLayout18;
        this.rowLayout19 = rowLayout19;
        this.rowLayout20 = rowLayout20;
        this.rowLayout21 = rowLayout21;
        this.rowLayout22 = rowLayout22;
        this.rowLayout23 = rowLayout23;
        this.rowLayout24 = rowLayout24;
        this.iconTwenty = iconTwenty;
        this.iconTwentyOne = iconTwentyOne;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.dividerView = dividerView;
    }
}
