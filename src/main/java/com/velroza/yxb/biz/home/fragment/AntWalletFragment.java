/*
 * Shows the income list through IncomeListPresenter. onCreateViewModel creates the presenter and
 * keeps it in a field so that onCreateView can set it on the inflated binding and hand the binding
 * to it. From onCreateView until onDestroy, a local broadcast with action ACTION_ANT_REFRESH makes
 * the presenter refresh its list.
 */
package com.velroza.yxb.biz.home.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseFragment;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.home.presenter.IncomeListPresenter;
import com.velroza.yxb.databinding.HomeBindingBase;

public class AntWalletFragment extends BaseFragment {

    private HomeBindingBase binding2;
    /**
     * Set by createPresenter; onCreateView dereferences it, so createPresenter must have run
     * first.
     */
    private IncomeListPresenter presenter;
    private BroadcastReceiver refreshReceiver;

    @Override
    public BaseViewModel onCreateViewModel() {
        return createPresenter();
    }

    public IncomeListPresenter createPresenter(){
        presenter = new IncomeListPresenter(this);
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated here without attaching to container, then given the presenter as its viewModel
        // variable.
        binding2 = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding2.setVariable(getItemType(), presenter);

        presenter.bind(binding2);
        // onCreateView can run again on the same fragment when its view is recreated; the earlier
        // receiver is unregistered first so only one stays registered.
        if (refreshReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity())
                    .unregisterReceiver(refreshReceiver);
        }
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Rechecks the action that the filter already restricts.
                if ("ACTION_ANT_REFRESH".equals(intent.getAction())) {
                    //刷新列表
                    presenter.refresh();
                }
            }
        };
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(refreshReceiver,
                        new IntentFilter("ACTION_ANT_REFRESH"));
        return binding2.getRoot();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreateView; the field is null if no view was ever
        // created.
        if (refreshReceiver != null){
            LocalBroadcastManager.getInstance(getActivity())
                    .unregisterReceiver(refreshReceiver);
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_ant_wallet;
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }
}
