/*
 * Edits two notification switches. The constructor fetches the current settings, and applySettings
 * maps message types 1 and 2 onto systemMessageOn and adMessageOn. The toggles flip only the local
 * values, and nothing reaches the server until saveSettings sends both switches as 1 or 0.
 * saveSettings closes the screen on success.
 */
package com.velroza.yxb.biz.personalcenter.password;

import android.content.Context;
import android.databinding.ObservableField;
import android.widget.Toast;

import com.velroza.yxb.R;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.bean.http.MessageInfoBean;
import com.velroza.yxb.biz.personalcenter.repository.PersonalCenterApi;

import java.util.List;

public class MessageSettingViewModel extends BaseViewModel {
    private PersonalCenterApi api;

    /**
     * Stays null until the server settings arrive. The toggles treat null as off, and saveSettings
     * refuses to send while either field is null.
     */
    public ObservableField<Boolean> systemMessageOn = new ObservableField<>();
    public ObservableField<Boolean> adMessageOn = new ObservableField<>();
    public TitleBarViewModel toolbar;

    public MessageSettingViewModel(Context context) {
        super(context);
        toolbar = new TitleBarViewModel(context);
        toolbar.title.set(context.getResources().getString(R.string.message_set_str));
        api = new PersonalCenterApi();
        loadSettings();
    }

    private void loadSettings() {
        api.loadMessageSettings(new BaseObserver<List<MessageInfoBean>>(this) {
            @Override
            public void onSuccess(List<MessageInfoBean> messageInfoBeen) {
                applySettings(messageInfoBeen);
            }
        });
    }

    private void applySettings(List<MessageInfoBean> settings) {
        // A null or empty list leaves both fields null. Saving then does nothing unless both
        // switches are toggled first: a toggle turns null into TRUE, and after both toggles
        // saveSettings sends 1 and 1.
        if (settings == null || settings.isEmpty()) {
            return;
        }
        for (MessageInfoBean infoBean : settings) {
            // isOpen equal to 1 means on, and any other value means off. Types other than 1 and 2
            // are ignored. If a type appears twice, the later entry wins.
            if (infoBean.getMessageType() == 1) {
                systemMessageOn.set(infoBean.getIsOpen() == 1);
                continue;
            }
            if (infoBean.getMessageType() == 2) {
                adMessageOn.set(infoBean.getIsOpen() == 1);
            }
        }
    }

    public void toggleSystemMessage() {
        // A field that applySettings has not filled yet counts as off.
        boolean currentStatus = Boolean.TRUE.equals(systemMessageOn.get());
        systemMessageOn.set(!currentStatus);
    }

    public void toggleAdMessage() {
        boolean currentStatus = Boolean.TRUE.equals(adMessageOn.get());
        adMessageOn.set(!currentStatus);
    }

    public void saveSettings() {
        // Nothing is saved until both switches hold a value.
        if (systemMessageOn.get() == null || adMessageOn.get() == null) {
            return;
        }
        // Unboxing cannot meet null here because of the check above.
        int systemState = systemMessageOn.get() ? 1 : 0;
        int adState = adMessageOn.get() ? 1 : 0;
        api.updateMessageSwitch(systemState, adState, new BaseObserver<Object>(this) {
            @Override
            public void onSuccess(Object o) {
                Toast.makeText(context, getDefaultMessage(), Toast.LENGTH_SHORT).show();
                finishActivity();
            }
        });
    }
}
