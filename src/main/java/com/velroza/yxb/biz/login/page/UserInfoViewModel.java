/*
 * Backs the registration form. Observable fields drive the error texts, the clear buttons, the
 * password eye icon and the agreement checkbox, while the three text watchers only toggle
 * clear-button visibility. The constructor fetches the province list into cityList, which the city
 * picker dialog shows; picking a city stores it in selectedCity and its name in cityName. register
 * runs validateInput, which stops at the first failed field, and sends the request only when a
 * city has been picked. A successful registration saves the user, reports the push registration
 * ID, opens the home page and finishes with RESULT_OK, while backing out finishes with
 * RESULT_CANCELED.
 */
package com.velroza.yxb.biz.login.page;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.CityInfo;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.bean.http.RegisterInfo;
import com.velroza.yxb.bean.http.UserInfo;
import com.velroza.yxb.biz.login.dialog.CityPickerDialog;
import com.velroza.yxb.biz.login.repository.LoginRepository;
import com.velroza.yxb.biz.messagecenter.repository.MessageRepository;
import com.velroza.yxb.prefs.TokenPreference;
import com.velroza.yxb.prefs.UserInfoPreference;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.util.AppUtils;
import com.sollavex.kkmy.util.Logger;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：注册页面ViewModel
 */
public class UserInfoViewModel extends BaseViewModel {

    private CityPickerDialog cityPicker;
    /**
     * Set only by the city picker callback; register sends its id and does nothing while it is
     * null, even if the cityName argument is filled.
     */
    private CityInfo selectedCity;

    /**
     * Tracks whether the password is shown in plain text; togglePasswordVisibility flips it and
     * picks the matching eye icon.
     */
    public ObservableBoolean passwordVisible = new ObservableBoolean(false);

    public ObservableField<Drawable> eyeIcon = new ObservableField<>();

    public ObservableField<String> passwordError = new ObservableField<>("");
    public ObservableField<Boolean> passwordErrorVisible = new ObservableField<>(false);

    public ObservableField<String> nameError = new ObservableField<>("");
    public ObservableField<Boolean> nameErrorVisible = new ObservableField<>(false);

    public ObservableField<String> phoneError = new ObservableField<>("");
    public ObservableField<Boolean> phoneErrorVisible = new ObservableField<>(false);

    public ObservableField<Integer> phoneClearVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> passwordClearVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> nameClearVisibility = new ObservableField<>(View.GONE);

    public ObservableField<Boolean> agreementChecked = new ObservableField<>(false);
    public ObservableField<Drawable> checkboxIcon = new ObservableField<>();
    public ObservableField<Boolean> checkboxIconVisible = new ObservableField<>(false);

    public final ObservableField<String> cityName = new ObservableField<>();

    private String serviceRuleUrl = "https://img.example/viewStatic/yxb/yxb_service_rule.html";

    public TitleBarViewModel titleBar;

    /**
     * Filled asynchronously by loadCities; it starts empty so the picker can be built before the
     * province response arrives.
     */
    private List<CityInfo> cityList;
    private LoginRepository loginRepository;
    private MessageRepository pushRepository;

    public TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Whitespace-only input counts as empty, so the clear button stays hidden for it; the
            // password and name watchers apply the same rule to their own fields.
            if (TextUtils.isEmpty(s.toString().trim())) {
                phoneClearVisibility.set(View.GONE);
            } else {
                phoneClearVisibility.set(View.VISIBLE);
            }
        }
    };

    public TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString().trim())) {
                passwordClearVisibility.set(View.GONE);
            } else {
                passwordClearVisibility.set(View.VISIBLE);
            }
        }
    };

    public TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString().trim())) {
                nameClearVisibility.set(View.GONE);
            } else {
                nameClearVisibility.set(View.VISIBLE);
            }
        }
    };

    public UserInfoViewModel(Context context) {
        super(context);
        titleBar = new TitleBarViewModel(context);
        titleBar.title.set(context.getResources().getString(R.string.input_info_title));
        // Both the title-bar back arrow and the system back key end in cancelAndFinish, so the
        // caller sees RESULT_CANCELED either way.
        titleBar.setBackListener(this::onBackClick);
        eyeIcon.set(context.getResources().getDrawable(R.drawable.login_close_eye_icon));
        checkboxIcon.set(context.getResources().getDrawable(R.drawable.bg_circle_gry_kuang));
        cityName.set(context.getString(R.string.choose_province_str));

        loginRepository = new LoginRepository();
        pushRepository = new MessageRepository();
        cityList = new ArrayList<>();
        // Started last, after cityList exists, because the success callback appends into it.
        loadCities();
    }

    private void onBackClick(View view) {
        cancelAndFinish();
    }

    /**
     * 隐藏密码错误提示
     */
    public void hidePasswordError() {
        passwordErrorVisible.set(false);
    }

    public void hideNameError() {
        nameErrorVisible.set(false);
    }

    public void hidePhoneError() {
        phoneErrorVisible.set(false);
    }

    public void openServiceRule() {
        ARouter.getInstance().build("/web/WebViewActivity")
                .withString("url", serviceRuleUrl)
                .withString("titleStr", context.getString(R.string.protocol_str))
                .withBoolean("hideNav", false)
                .navigation();
    }

    public void showCityPicker() {
        // A new dialog is built only when none is on screen, so repeated taps do not stack
        // dialogs. Each new dialog gets the current cityList, which is still empty if the province
        // request has not answered yet.
        if (cityPicker == null || !cityPicker.isShowing()) {
            cityPicker = new CityPickerDialog(context, cityList, "请选择省份");
            cityPicker.setOnCityClickListener(new CityPickerDialog.OnCityClickListener() {
                @Override
                public void onCitySelected(CityInfo city) {
                    selectedCity = city;
                    cityName.set(city.getlName());
                }
            });
            cityPicker.show();
        }
    }

    public void toggleAgreement() {
        // The new state is computed first, the icon and its visibility are set for it, and
        // agreementChecked is updated last: a red ring when checked, a grey ring when not.
        boolean b = !agreementChecked.get();
        if (b) {
            checkboxIconVisible.set(true);
            checkboxIcon.set(context.getResources().getDrawable(R.drawable.bg_circle_red_kuang));
        } else {
            checkboxIconVisible.set(false);
            checkboxIcon.set(context.getResources().getDrawable(R.drawable.bg_circle_gry_kuang));
        }
        agreementChecked.set(b);
    }

    public void togglePasswordVisibility() {
        // The icon is chosen for the state being switched to: if the password is visible now, the
        // closed eye is shown; otherwise the open eye.
        boolean b = passwordVisible.get();
        if (b) {
            eyeIcon.set(context.getResources().getDrawable(R.drawable.login_close_eye_icon));
        } else {
            eyeIcon.set(context.getResources().getDrawable(R.drawable.login_open_eye_icon));
        }
        passwordVisible.set(!b);
    }

    public void register(String account, String password, String name, String cityName, String phone) {
        // selectedCity is checked after validation, so with no city picked but a non-empty
        // cityName argument, nothing is sent and no message is shown.
        if (validateInput(password, name, cityName, phone) && selectedCity != null) {
            RegisterInfo registerInfo = new RegisterInfo(account, password, name, String.valueOf(selectedCity.getlId()), phone);
            doRegister(registerInfo);
        }
    }

    /**
     * 注册前输入验证
     */
    public boolean validateInput(String password, String name, String cityName, String phone) {
        // Checks run in the order password, name, city, phone. The first failure shows its message
        // and returns false, so only one error appears per attempt; the error flags are cleared
        // only when every check passes.
        if ("".equals(password)) {
            passwordErrorVisible.set(true);
            passwordError.set(context.getResources().getString(R.string.input_length_tishi));
            return false;
        }
        // Example: the password "abc" has length 3, which is below 6, so the length hint is shown;
        // six or more characters pass.
        if (password.length() > 0 && password.length() < 6) {
            passwordErrorVisible.set(true);
            passwordError.set(context.getResources().getString(R.string.input_length_tishi));
            return false;
        }

        if ("".equals(name)) {
            nameErrorVisible.set(true);
            nameError.set(context.getResources().getString(R.string.input_real_name));
            return false;
        }
        // The limit is 40 display units, so 20 Chinese characters (2 units each) pass, while 21
        // (42 units) fail.
        if (getDisplayLength(name) > 40) {
            nameErrorVisible.set(true);
            nameError.set(context.getResources().getString(R.string.name_length_limit));
            return false;
        }

        if ("".equals(cityName)) {
            Toast.makeText(context, context.getResources().getString(R.string.choose_province_str), Toast.LENGTH_SHORT).show();
            return false;
        }

        if ("".equals(phone)) {
            phoneErrorVisible.set(true);
            phoneError.set(context.getResources().getString(R.string.input_phone_str));
            return false;
        }
        // Example: a 10-digit number fails here with the length message before the format check in
        // AppUtils.isMobileNumber runs.
        if (phone.length() != 11) {
            phoneErrorVisible.set(true);
            phoneError.set(context.getResources().getString(R.string.input_right_length_num));
            return false;
        }
        if (!AppUtils.isMobileNumber(phone)) {
            phoneErrorVisible.set(true);
            phoneError.set(context.getResources().getString(R.string.input_right_phone));
            return false;
        }
        passwordErrorVisible.set(false);
        phoneErrorVisible.set(false);
        nameErrorVisible.set(false);
        return true;
    }

    /**
     * 字符串在UI上显示的长度（UTF-8下占3字节的字符算两个长度）
     */
    private int getDisplayLength(String s) {
        int count = 0;
        // Walks one char at a time and encodes each on its own; a char that takes 3 bytes in UTF-8
        // adds 2, any other adds 1. Example: two Chinese characters followed by "ab" give 2+2+1+1
        // = 6.
        for (int i = 0; i < s.length(); i++) {
            String temp = s.substring(i, i + 1);
            try {
                if (temp.getBytes("utf-8").length == 3) {
                    count = count + 2;
                } else {
                    count = count + 1;
                }
            } catch (UnsupportedEncodingException e) {
                // Java always supports UTF-8, so this branch is not reached in practice; if it
                // were, that char would add nothing to the count.
                e.printStackTrace();
            }
        }
        return count;
    }

    /**
     * 注册操作
     */
    private void doRegister(RegisterInfo registerInfo) {
        loginRepository.register(registerInfo, new BaseObserver<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo item) {
                // 缓存用户信息
                UserInfoPreference userStore = new UserInfoPreference(context);
                // The user is saved first, before the push report and the navigation to the home
                // page.
                userStore.saveUserInfo(item);
                // 上报推送ID
                pushRepository.unregisterPush(JPushInterface.getRegistrationID(context),
                        new BaseObserver<HttpResult>(UserInfoViewModel.this) {
                            @Override
                            public void onSuccess(HttpResult response) {
                                if (response.isSuccess()) {
                                    Logger.log("UserInfoViewModel", "上报Registration ID成功");
                                } else {
                                    Logger.log("UserInfoViewModel", "上报Registration ID失败");
                                }
                            }
                        });
                ARouter.getInstance().build("/home/MainActivity").navigation();
                // RESULT_OK is set before finishing so the page that started registration can tell
                // success from cancel.
                setResultCode(Activity.RESULT_OK);
                finishActivity();
            }

            @Override
            public void showError(int errorCode, String message) {
                super.showError(errorCode, message);
                // Any registration error clears the stored token after the base class has handled
                // the error display.
                new TokenPreference(context).clearToken();
            }
        });
    }

    private void loadCities() {
        loginRepository.getProvinces(new BaseObserver<List<CityInfo>>(this) {
            @Override
            public void onSuccess(List<CityInfo> cityInfos) {
                // A null or empty reply leaves cityList unchanged.
                if (cityInfos != null && !cityInfos.isEmpty()) {
                    cityList.addAll(cityInfos);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super runs first; the page then finishes with RESULT_CANCELED, just as with the
        // title-bar back arrow.
        super.onBackPressed();
        cancelAndFinish();
    }

    private void cancelAndFinish() {
        setResultCode(Activity.RESULT_CANCELED);
        finishActivity();
    }
}
