/*
 * Backs the screen where the user picks how to authenticate: by SMS code or by password. init
 * reads the stored mobile number for display in masked form and reads the "from" intent extra.
 * onClick then opens the phone or password screen. When from is 1 it uses plain navigation;
 * otherwise it opens the screen as a request with code 1. onActivityResult finishes this screen
 * once that request returns RESULT_OK.
 */
package com.velroza.yxb.biz.cash.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroza.yxb.R;
import com.velroza.yxb.databinding.AuthMethodBinding;
import com.velroza.yxb.prefs.UserInfoPreference;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.sollavex.kkmy.util.MoneyFormatter;

public class AuthMethodViewModel extends BaseViewModel {

    public TitleBarViewModel titleBar;
    /**
     * 用户信息
     */
    private UserInfoPreference userManager;

    private MoneyFormatter appConfig;

    /**
     * 用户手机号码
     */
    public ObservableField<String> maskedPhone = new ObservableField<>();

    /**
     * 页面来源
     * 0：提现；  1：修改手机号；
     */
    private int fromType;

    public AuthMethodViewModel(Context context, AuthMethodBinding binding) {
        super(context);
        init();
    }

    public void init() {
        userManager = new UserInfoPreference(context);
        appConfig = MoneyFormatter.getInstance(1);

        titleBar = new TitleBarViewModel(context);
        titleBar.title.set(context.getString(R.string.string_cash_authentication));
        // The masked number is set only for a non-empty mobile; otherwise maskedPhone stays empty.
        if(userManager.getUserInfo().getUserMobile()!=null
                && userManager.getUserInfo().getUserMobile().length()!=0){
            maskedPhone.set(maskPhone(userManager.getUserInfo().getUserMobile()));
        }


        if(getIntent()!=null){
            // A missing extra defaults to 0, the withdrawal flow.
            fromType = getIntent().getIntExtra("from",0);
        }


    }

    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_receive_sms_able://短信验证
                //跳转界面
                if(fromType == 1){
                    // from=1 is passed on so the next screen follows the phone-change flow, and no
                    // result is expected back here.
                    ARouter.getInstance().build("/cash/AuthPhoneActivity").withInt("from", 1).navigation();
                }else{
                    // Opened with code 1, the value onActivityResult checks.
                    ARouter.getInstance().build("/cash/AuthPhoneActivity").navigation(getActivity(), 1);
                }
                break;
            case R.id.tv_receive_sms_enable:
                //跳转提现密码界面
                if(fromType == 1){
                    ARouter.getInstance().build("/cash/AuthPasswordActivity").withInt("from", 1).navigation();
                }else{
                    ARouter.getInstance().build("/cash/AuthPasswordActivity").navigation(getActivity(), 1);
                }
                break;default:break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Closes this screen only when the child opened with code 1 reports success; a cancel
        // leaves the user here to choose again.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK){
            finishActivity();
        }

    }

    private String maskPhone(String phone) {
        // Keeps the first three and last four digits of an eleven-digit run, so 12345678901
        // becomes 123****8901; a string with no eleven-digit run comes back unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

}
