/*
 * Collects a new member's name, mobile and address, routed at /membermanage/NewMembersActivity.
 * onCreate sends four views' clicks to this activity and attaches the view model's name and mobile
 * watchers to the edit boxes. A click opens a region picker, clears a field, or validates the
 * three fields and submits. MemberAddViewModel does the checks and the request.
 */
package com.velroza.yxb.biz.membermanage.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.biz.membermanage.viewmodel.MemberAddViewModel;
import com.velroza.yxb.databinding.MemberFormBaseBinding;

@Route(path = "/membermanage/NewMembersActivity")
public class NewMembersActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_members;
    }

    @Override
    public MemberAddViewModel onCreateViewModel() {
        return new MemberAddViewModel(this);
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MemberFormBaseBinding)getBinding()).addressRelative.setOnClickListener(this);
        ((MemberFormBaseBinding)getBinding()).btnNext.setOnClickListener(this);
        ((MemberFormBaseBinding)getBinding()).imageNameClear.setOnClickListener(this);
        ((MemberFormBaseBinding)getBinding()).imageMobileClear.setOnClickListener(this);

        ((MemberFormBaseBinding)getBinding()).nameEdit.addTextChangedListener(((MemberAddViewModel) getViewModel()).nameWatcher);
        ((MemberFormBaseBinding)getBinding()).moblieEdit.addTextChangedListener(((MemberAddViewModel) getViewModel()).mobileWatcher);
    }

    @Override
    public void onClick(View v) {
        // The listeners sit on addressRelative, btnNext, imageNameClear and imageMobileClear.
        // Their ids must match these cases, or a click falls through and does nothing.
        switch (v.getId()) {
            case R.id.address_relative:
                ((MemberAddViewModel) getViewModel()).showRegionPicker();
                break;
            case R.id.btn_next:
                // All three fields are trimmed first, so input of only spaces reaches the checks
                // as an empty string.
                String name = ((MemberFormBaseBinding)getBinding()).nameEdit.getText().toString().trim();
                String mobile = ((MemberFormBaseBinding)getBinding()).moblieEdit.getText().toString().trim();
                String address = ((MemberFormBaseBinding)getBinding()).addressEdit.getText().toString().trim();
                // The && chain stops at the first check that returns false; for example, a failing
                // checkName skips checkMobile and checkAddress. The address is checked but not
                // passed on, because submit takes only mobile and then name.
                if (((MemberAddViewModel) getViewModel()).checkName(name) && ((MemberAddViewModel) getViewModel()).checkMobile(mobile) && ((MemberAddViewModel) getViewModel()).checkAddress(address)) {
                    ((MemberAddViewModel) getViewModel()).submit(mobile, name);
                }
                break;
            // setText("") also fires the mobile watcher attached in onCreate, as any TextWatcher
            // on the box is notified.
            case R.id.image_mobile_cancel:
                ((MemberFormBaseBinding)getBinding()).moblieEdit.setText("");
                break;
            case R.id.image_name_cancel:
                ((MemberFormBaseBinding)getBinding()).nameEdit.setText("");
                break;
        }
    }
}
