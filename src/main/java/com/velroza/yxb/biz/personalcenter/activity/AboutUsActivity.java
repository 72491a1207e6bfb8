/*
 * Activity behind the "/personalCenter/AboutUsActivity" route. BaseActivity inflates the layout,
 * AboutUsViewModel is the view model, and onCreate asks it to refresh its info before wiring three
 * clickable views to this activity. onClick turns those clicks into navigation to the feedback or
 * message-setting routes, or into a call to the view model's share method.
 */
package com.velroza.yxb.biz.personalcenter.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.personalcenter.password.AboutUsViewModel;
import com.velroza.yxb.databinding.AboutBindingBase;

/**
 * 关于我们界面
 */
@Route(path = "/personalCenter/AboutUsActivity")
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.personal_center_activity_about_us;
    }

    @Override
    public int getItemType() {
        return Gravity.CENTER;
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return initViewModel();
    }

    public AboutUsViewModel initViewModel() {
        return new AboutUsViewModel(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view model and binding are used only after the base onCreate has run.
        super.onCreate(savedInstanceState);
        ((AboutUsViewModel) getViewModel()).refreshInfo();
        ((AboutBindingBase) getBinding()).contentLayout.setOnClickListener(this);
        ((AboutBindingBase) getBinding()).messageLayout.setOnClickListener(this);
        ((AboutBindingBase) getBinding()).loginOutButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id, and an unlisted id does nothing. A new clickable view therefore
        // needs both a listener and a case here.
        switch (view.getId()) {
            case R.id.advice_linear:
                ARouter.getInstance().build("/personalCenter/AdviceActivity").navigation();
                break;
            case R.id.message_linear:
                ARouter.getInstance().build("/personalCenter/MessageSetActivity").navigation();
                break;
            case R.id.btn_login_out:
                ((AboutUsViewModel) getViewModel()).share();
                break;
        }
    }

}
