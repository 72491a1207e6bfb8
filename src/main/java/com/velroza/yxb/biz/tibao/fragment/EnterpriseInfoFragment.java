/*
 * Shows one enterprise's details by inflating a data-bound layout whose presenter variable is an
 * EnterpriseDetailPresenter. onCreateViewModel creates the presenter, and onCreateView binds that
 * same instance, so onCreateViewModel must run first. loadOnStart must be set through
 * setLoadOnStart before the presenter is created, because its value is passed to setStatusVisible
 * only at creation.
 */
package com.velroza.yxb.biz.tibao.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseFragment;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.tibao.enterprise.EnterpriseDetailPresenter;
import com.velroza.yxb.databinding.EnterpriseInfoBinding;

/**
 *企业详情
 */

public class EnterpriseInfoFragment extends BaseFragment {

    /**
     * Defaults to true. Changing it after createPresenter leaves the existing presenter unchanged.
     */
    private boolean loadOnStart = true;

    private EnterpriseDetailPresenter presenter;

    @Override
    public BaseViewModel onCreateViewModel() {
        return createPresenter();
    }

    public EnterpriseDetailPresenter createPresenter() {
        // The fragment itself is handed to the presenter, and the field keeps the instance that
        // onCreateView binds later.
        presenter = new EnterpriseDetailPresenter(this);
        presenter.setStatusVisible(loadOnStart);
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        EnterpriseInfoBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.myclient_fragment_enterprise_info, container, false);
        // The layout is bound through its presenter setter, using the instance made in
        // createPresenter.
        binding.setPresenter(presenter);
        return binding.getRoot();
    }

    public void setLoadOnStart(boolean loadOnStart) {
        this.loadOnStart = loadOnStart;
    }

    public int getCurrentIndex() {
        // Needs the presenter to exist, so onCreateViewModel must have run before this is called.
        return presenter.getEnterpriseType();
    }

    @Override
    public int getLayoutId() {
        return R.layout.myclient_fragment_enterprise_info;
    }

    // 数据绑定变量 id
    @Override
    public int getItemType() {
        return BR.viewModel;
    }
}
