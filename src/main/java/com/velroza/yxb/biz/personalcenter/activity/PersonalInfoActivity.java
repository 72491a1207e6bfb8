/*
 * Nickname editing screen. PersonalInfoViewModel watches the nickname input through its text
 * watcher, the finish button saves the trimmed nickname, and the iv_cancel view clears both the
 * input and the view model's errors. It has no @Route annotation.
 */
package com.velroza.yxb.biz.personalcenter.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.personalcenter.password.PersonalInfoViewModel;
import com.velroza.yxb.databinding.PersonalInfoLayoutBinding;

/**
 * 个人信息
 */
public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.personal_center_activity_personal_info;
    }

    @Override
    public int getItemType() {
        return Gravity.CENTER;
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return initViewModel();
    }

    public PersonalInfoViewModel initViewModel() {
        return new PersonalInfoViewModel(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN keeps the focused nickname field visible above the keyboard by panning rather
        // than resizing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ((PersonalInfoLayoutBinding) getBinding()).finishButton.setOnClickListener(this);
        ((PersonalInfoLayoutBinding) getBinding()).ivAvatarArrow.setOnClickListener(this);
        ((PersonalInfoLayoutBinding) getBinding()).nickEdit.addTextChangedListener(((PersonalInfoViewModel) getViewModel()).textWatcher);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish_btn:
                ((PersonalInfoViewModel) getViewModel()).saveName(((PersonalInfoLayoutBinding) getBinding()).nickEdit.getText().toString().trim());
                break;
            case R.id.iv_cancel:
                ((PersonalInfoLayoutBinding) getBinding()).nickEdit.setText("");
                ((PersonalInfoViewModel) getViewModel()).resetErrors();
                break;
        }
    }

}
