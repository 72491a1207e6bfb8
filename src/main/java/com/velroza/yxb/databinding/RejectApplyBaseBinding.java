/*
 * Holds the views of the reject-apply layout: title and counter text, the input field, a close
 * icon and a confirm button, each assigned once in the constructor. It declares no view model
 * field.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class RejectApplyBaseBinding extends ViewDataBinding {
    public final Button btnRejectConfirm;
    public final EditText etRejectApply;
    public final ImageView ivClose;
    public final TextView tvCount;
    public final TextView tvTitle;

    protected RejectApplyBaseBinding(DataBindingComponent bindingComponent, View view, int i, Button btnRejectConfirm, EditText etRejectApply, ImageView ivClose, TextView tvCount, TextView tvTitle) {
        super(bindingComponent, view, i);
        this.btnRejectConfirm = btnRejectConfirm;
        this.etRejectApply = etRejectApply;
        this.ivClose = ivClose;
        this.tvCount = tvCount;
        this.tvTitle = tvTitle;
    }
}
