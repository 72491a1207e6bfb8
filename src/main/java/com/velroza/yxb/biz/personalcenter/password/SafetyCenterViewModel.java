/*
 * Shows the user's mobile number with its middle four digits masked, read from the stored UserInfo
 * when the view model is built. loadUserMobile is public, so it can be called again to reread
 * preferences and update maskedMobile.
 */
package com.velroza.yxb.biz.personalcenter.password;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;

import com.velroza.yxb.R;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.bean.http.UserInfo;
import com.velroza.yxb.prefs.UserInfoPreference;

public class SafetyCenterViewModel extends BaseViewModel {
    private UserInfoPreference userManager;
    private UserInfo userInfo;
    public ObservableField<String> maskedMobile = new ObservableField<>();

    public TitleBarViewModel toolbar;

    public SafetyCenterViewModel(Context context) {
        super(context);
        toolbar = new TitleBarViewModel(context);
        toolbar.title.set(context.getResources().getString(R.string.safety_center_str));
        loadUserMobile(context);
    }

    public void loadUserMobile(Context context) {
        userManager = new UserInfoPreference(context);
        userInfo = userManager.getUserInfo();
        // getUserMobile must not return null here, because maskPhone calls replaceAll on it.
        maskedMobile.set(maskPhone(userInfo.getUserMobile()));
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only delegates to the base class; the mobile is not reread here.
        super.onNewIntent(intent);
    }

    private String maskPhone(String mobile) {
        // Each run of 11 digits keeps its first 3 and last 4 digits, so "12345678901" becomes
        // "123****8901". A string with fewer than 11 consecutive digits comes back unchanged.
        return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
}
