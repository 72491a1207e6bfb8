/*
 * Feedback activity reached through "/personalCenter/AdviceActivity". FeedbackViewModel is its
 * view model, and its text watcher follows the feedback input. The submit button passes the
 * trimmed input text to the view model's submit.
 */
package com.velroza.yxb.biz.personalcenter.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.personalcenter.password.FeedbackViewModel;
import com.velroza.yxb.databinding.EvaluateBindingBase;

/**
 * 意见反馈界面
 */
@Route(path = "/personalCenter/AdviceActivity")
public class AdviceActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.personal_center_activity_advice;
    }

    @Override
    public int getItemType() {
        return Gravity.CENTER;
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return initViewModel();
    }

    public FeedbackViewModel initViewModel() {
        return new FeedbackViewModel(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window so the focused input stays visible above the keyboard,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ((EvaluateBindingBase) getBinding()).submitButton.setOnClickListener(this);
        ((EvaluateBindingBase) getBinding()).evaluationEdit.addTextChangedListener(((FeedbackViewModel) getViewModel()).textWatcher);
    }

    @Override
    public void onClick(View view) {
        // Text is trimmed before submit, so input made only of spaces arrives as an empty string.
        switch (view.getId()) {
            case R.id.submit:
                ((FeedbackViewModel) getViewModel()).submit(((EvaluateBindingBase) getBinding()).evaluationEdit.getText().toString().trim());
                break;
        }
    }
}
