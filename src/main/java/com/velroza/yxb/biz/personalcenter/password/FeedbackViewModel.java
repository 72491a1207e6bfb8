/*
 * Collects user feedback. A text watcher keeps a live "n/140" counter in wordCount. submit rejects
 * empty content, then sends the content together with the user's stored mobile. On success it
 * toasts the observer's default message and closes the screen.
 */
package com.velroza.yxb.biz.personalcenter.password;

import android.content.Context;
import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.velroza.yxb.R;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.biz.personalcenter.repository.PersonalCenterApi;
import com.velroza.yxb.prefs.UserInfoPreference;

public class FeedbackViewModel extends BaseViewModel {
    /**
     * Read once from the stored UserInfo at construction, then sent as the contact phone with
     * every submission.
     */
    private String mobile;
    private UserInfoPreference userManager;

    private PersonalCenterApi api;
    public ObservableField<String> wordCount = new ObservableField<>();

    public TitleBarViewModel toolbar;

    public FeedbackViewModel(Context context) {
        super(context);
        toolbar = new TitleBarViewModel(context);
        toolbar.title.set(context.getResources().getString(R.string.advice_fankui_str));
        wordCount.set("0/140");
        userManager = new UserInfoPreference(this.context);
        mobile = userManager.getUserInfo().getUserMobile();
        api = new PersonalCenterApi();
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The counter uses trimmed text, so "  hi " shows 2/140. The 140 appears only in the
            // label text.
            String content = s.toString().trim();
            wordCount.set(content.length() + "/140");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Only the exact empty string is rejected. A string of spaces passes here even though the
     * counter would show 0/140.
     */
    private Boolean checkContent(String newPw) {
        if ("".equals(newPw)) {
            Toast.makeText(context, R.string.content_is_empty, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public void submit(String content) {
        if (!checkContent(content)) {
            return;
        }
        api.submitFeedback(content, mobile, new BaseObserver<Object>(this) {
            @Override
            public void onSuccess(Object o) {
                // getDefaultMessage comes from BaseObserver, so the toast text is not chosen here.
                Toast.makeText(context, getDefaultMessage(), Toast.LENGTH_SHORT).show();
                finishActivity();
            }
        });
    }
}
