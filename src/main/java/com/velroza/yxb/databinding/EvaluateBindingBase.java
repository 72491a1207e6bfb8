/*
 * Holds the feedback screen's view references and the FeedbackViewModel that the concrete binding
 * reads. The constructor stores the views passed in and registers the included title binding as
 * contained, so its rebinds go through this binding.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.biz.personalcenter.password.FeedbackViewModel;

public abstract class EvaluateBindingBase extends ViewDataBinding {
    public final TextView adviceText;
    public final LinearLayout listLayout;
    public final Button submitButton;
    /**
     * Set by the subclass's setViewModel and read in its executeBindings. It may be null.
     */
    protected FeedbackViewModel viewModel;
    public final LayoutTitleBinding titleBar;
    public final TextView evaluationTitle;
    public final EditText evaluationEdit;

    protected EvaluateBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView adviceText
        , LinearLayout listLayout
        , Button submitButton
        , LayoutTitleBinding titleBar
        , TextView evaluationTitle
        , EditText evaluationEdit
        ) {
        // localFieldCount sizes the table of observable registrations.
        super(bindingComponent, root, localFieldCount);
        this.adviceText = adviceText;
        this.listLayout = listLayout;
        this.submitButton = submitButton;
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
        this.evaluationTitle = evaluationTitle;
        this.evaluationEdit = evaluationEdit;
    }

}
