/*
 * Runs the personal center tab. The fragment creates a ShareViewModel as its view model and
 * registers itself as the click listener for four rows of the settings binding. Each click either
 * opens another screen or calls into the view model. The personal info row starts an activity for
 * a result, so the view model can refresh the displayed name when it returns. Safety center and
 * about us are opened by ARouter path, and the share row asks the view model to fetch share
 * configuration.
 */
package com.velroza.yxb.biz.personalcenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseFragment;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.personalcenter.activity.PersonalInfoActivity;
import com.velroza.yxb.biz.personalcenter.password.ShareViewModel;
import com.velroza.yxb.databinding.SettingsBindingBase;

public class PersonalCenterFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public BaseViewModel onCreateViewModel() {
        return createViewModel();
    }

    /**
     * Each call builds a new ShareViewModel tied to this fragment, and onCreateViewModel returns
     * that new instance.
     */
    public ShareViewModel createViewModel() {
        return new ShareViewModel(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding exists only after the base onCreateView has inflated the layout, so
        // listeners must be attached after this call. The cast assumes the layout returned by
        // getLayoutId produces a SettingsBindingBase binding.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ((SettingsBindingBase) getBinding()).personalInfoContainer.setOnClickListener(this);
        ((SettingsBindingBase) getBinding()).safetyCenterLayout.setOnClickListener(this);
        ((SettingsBindingBase) getBinding()).toShareText.setOnClickListener(this);
        ((SettingsBindingBase) getBinding()).aboutUsLayout.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // A click whose view id matches none of the cases below does nothing.
        switch (view.getId()) {
            case R.id.personal_info_linear:
                // Request code 10. ShareViewModel.onActivityResult rereads the stored full name
                // when the result is RESULT_OK.
                startActivityForResult(new Intent(getContext(), PersonalInfoActivity.class), 10);
                break;
            case R.id.safety_center_linear:
                ARouter.getInstance().build("/personalCenter/SafetyCenterActivity").navigation();
                break;
            case R.id.to_share_tv:
                ((ShareViewModel) getViewModel()).loadShareConfig();
                break;
            case R.id.about_us_linear:
                ARouter.getInstance().build("/personalCenter/AboutUsActivity").navigation();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_personal_center;
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }
}
