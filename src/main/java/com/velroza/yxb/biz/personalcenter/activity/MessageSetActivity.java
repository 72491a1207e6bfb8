/*
 * Message receive settings screen at "/personalCenter/MessageSetActivity". Each of the two
 * checkboxes flips one setting in MessageSettingViewModel, and the submit button calls
 * saveSettings. Toggles reach the view model one click at a time, and saving is a separate step.
 */
package com.velroza.yxb.biz.personalcenter.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.personalcenter.password.MessageSettingViewModel;
import com.velroza.yxb.databinding.MessageSettingsLayoutBinding;

/**
 * 消息设置接收界面
 */
@Route(path = "/personalCenter/MessageSetActivity")
public class MessageSetActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.personal_center_activity_message_set;
    }

    @Override
    public int getItemType() {
        return Gravity.CENTER;
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return initViewModel();
    }

    public MessageSettingViewModel initViewModel() {
        return new MessageSettingViewModel(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Click listeners are set once the base onCreate has provided the binding.
        super.onCreate(savedInstanceState);
        ((MessageSettingsLayoutBinding) getBinding()).btnSubmit.setOnClickListener(this);
        ((MessageSettingsLayoutBinding) getBinding()).extendCheck.setOnClickListener(this);
        ((MessageSettingsLayoutBinding) getBinding()).systemCheck.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Checkbox clicks are forwarded to the view model without reading the checkbox state here.
        // An unmatched id does nothing.
        switch (view.getId()) {
            case R.id.btn_submit:
                ((MessageSettingViewModel) getViewModel()).saveSettings();
                break;
            case R.id.extend_msg_checkbox:
                ((MessageSettingViewModel) getViewModel()).toggleAdMessage();
                break;
            case R.id.system_msg_checkbox:
                ((MessageSettingViewModel) getViewModel()).toggleSystemMessage();
                break;
        }
    }

}
