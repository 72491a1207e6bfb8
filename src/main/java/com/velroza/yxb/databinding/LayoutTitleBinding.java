/*
 * Declares the title bar's views as final public fields and leaves binding a TitleBarViewModel to
 * a subclass. The order detail binding holds its included bar through this type and calls
 * setViewModel, invalidateAll and hasPendingBindings without knowing the concrete class.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.ui.core.TitleBarViewModel;

/**
 * Holds the views of the title bar layout (layout_title), which the screens include. The subclass
 * writes them from a TitleBarViewModel.
 */
public abstract class LayoutTitleBinding extends ViewDataBinding {
    public final ImageView backIcon;
    public final TextView titleText;
    public final LinearLayout rightLayout;
    public final TextView titleRight;
    public final FrameLayout messageLayout;
    public final View messageDot;
    /**
     * Written by the subclass's setViewModel and read by its click listeners.
     */
    protected TitleBarViewModel viewModel;

    protected LayoutTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView backIcon
        , TextView titleText
        , LinearLayout rightLayout
        , TextView titleRight
        , FrameLayout messageLayout
        , View messageDot
        ) {
        // The subclass supplies the count of observed slots it uses; LayoutTitleBinding2 passes 8.
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.rightLayout = rightLayout;
        this.titleRight = titleRight;
        this.messageLayout = messageLayout;
        this.messageDot = messageDot;
    }

    public abstract void setViewModel(TitleBarViewModel viewModel);
}
