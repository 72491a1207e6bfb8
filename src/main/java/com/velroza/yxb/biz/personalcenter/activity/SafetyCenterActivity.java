/*
 * Account security screen at "/personalCenter/SafetyCenterActivity". Its password and phone rows
 * route to two cash-module screens, each tagged with a "from" value. onNewIntent reloads the
 * user's mobile number when a later intent carries refresh 1. SafetyCenterViewModel holds the
 * data, and this activity only routes clicks and reacts to new intents.
 */
package com.velroza.yxb.biz.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.personalcenter.password.SafetyCenterViewModel;
import com.velroza.yxb.databinding.AccountSecurityLayoutBinding;

/**
 * 安全中心
 */
@Route(path = "/personalCenter/SafetyCenterActivity")
public class SafetyCenterActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.personal_center_activity_safety_center;
    }


    @Override
    public int getItemType() {
        return Gravity.CENTER;
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return initViewModel();
    }

    public SafetyCenterViewModel initViewModel() {
        return new SafetyCenterViewModel(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AccountSecurityLayoutBinding) getBinding()).passwordLinear.setOnClickListener(this);
        ((AccountSecurityLayoutBinding) getBinding()).phoneLinear.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.password_linear:
                ARouter.getInstance().build("/cash/AuthPhoneActivity")
                        .withInt("from", 2)
                        .navigation();
                break;
            case R.id.phone_linear:
                ARouter.getInstance().build("/cash/AuthenticationActivity")
                        .withInt("from", 1)
                        .navigation();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so getIntent below reads the new extras rather
        // than the ones the activity was started with.
        setIntent(intent);
        // 接收界面传来的刷新消息
        int refresh =  getIntent().getIntExtra("refresh",0);
        Log.i("test","接受消息"+refresh);
        // A missing extra reads as 0, so only an intent with refresh set to 1 reloads the mobile
        // number. Any other value is logged and ignored.
        if (refresh == 1) {
            ((SafetyCenterViewModel) getViewModel()).loadUserMobile(this);
        }

    }
}
