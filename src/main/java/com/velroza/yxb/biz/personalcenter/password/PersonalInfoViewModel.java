/*
 * Edits the user's real name. The fields start from the stored UserInfo. The text watcher shows a
 * clear button whenever the input holds non-blank text. saveName validates the name, sends it, and
 * only after the server accepts it updates the stored UserInfo, sets RESULT_OK and finishes.
 * ShareViewModel.onActivityResult relies on that RESULT_OK to reread the name.
 */
package com.velroza.yxb.biz.personalcenter.password;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.velroza.yxb.R;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.bean.http.UserInfo;
import com.velroza.yxb.biz.personalcenter.repository.PersonalCenterApi;
import com.velroza.yxb.prefs.UserInfoPreference;

public class PersonalInfoViewModel extends BaseViewModel {

    private UserInfo userInfo;
    private UserInfoPreference userManager;
    private PersonalCenterApi api;

    public ObservableField<String> jobText = new ObservableField<>();
    /**
     * Starts hidden and changes only after the first text edit reaches afterTextChanged.
     */
    public ObservableField<Integer> clearButtonVisibility = new ObservableField<>(View.GONE);
    public ObservableField<String> fullName = new ObservableField<>();
    /**
     * This message is always set together with nameErrorVisible by checkName and resetErrors, so
     * the two stay in step.
     */
    public ObservableField<String> fullNameError = new ObservableField<>();
    public ObservableField<Boolean> nameErrorVisible = new ObservableField<>(false);
    public TitleBarViewModel toolbar;

    public PersonalInfoViewModel(Context context) {
        super(context);
        toolbar = new TitleBarViewModel(context);
        toolbar.title.set(context.getResources().getString(R.string.personal_info_setting));
        api = new PersonalCenterApi();
        userManager = new UserInfoPreference(context);
        userInfo = userManager.getUserInfo();
        // The job text is only displayed; nothing here writes it back.
        jobText.set(userInfo.getUserJob());
        fullName.set(userInfo.getUserFullName());
    }

    public void resetErrors() {
        nameErrorVisible.set(false);
        fullNameError.set("");
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimming means input of only spaces, such as "   ", hides the clear button.
            if (TextUtils.isEmpty(s.toString().trim())) {
                clearButtonVisibility.set(View.GONE);
            } else {
                clearButtonVisibility.set(View.VISIBLE);
            }
        }
    };

    public void saveName(final String name) {
        if (!checkName(name)) {
            return;
        }
        api.updateUserName(name, new BaseObserver<Object>(this) {
            @Override
            public void onSuccess(Object o) {
                // The cached copy changes only after the server accepts the name. The result code
                // is set before finishActivity so the caller receives it.
                userInfo.setUserFullName(name);
                userManager.saveUserInfo(userInfo);
                setResultCode(Activity.RESULT_OK);
                finishActivity();
            }
        });
    }

    private boolean checkName(String fullName) {
        // Only the exact empty string fails. Spaces pass, and so does null, since "".equals(null)
        // is false.
        if ("".equals(fullName)) {
            nameErrorVisible.set(true);
            fullNameError.set(context.getResources().getString(R.string.input_real_name));
            return false;
        } else {
            nameErrorVisible.set(false);
            fullNameError.set("");
            return true;
        }
    }
}
