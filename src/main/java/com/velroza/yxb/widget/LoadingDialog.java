package com.velroza.yxb.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.velroza.yxb.R;

/**
 * Transparent dialog with a spinning progress bar, shown while a request is running.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }
}
