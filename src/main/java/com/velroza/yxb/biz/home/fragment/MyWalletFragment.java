/*
 * Shows the wallet screen through IncomeWalletPresenter. onCreateViewModel creates the presenter
 * and keeps it, and onCreateView inflates the wallet layout, sets the presenter as the viewModel
 * variable and passes it the binding.
 */
package com.velroza.yxb.biz.home.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseFragment;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.home.presenter.IncomeWalletPresenter;
import com.velroza.yxb.databinding.WalletBaseBinding;

public class MyWalletFragment extends BaseFragment {

    private WalletBaseBinding binding3;
    /**
     * Set by createPresenter; onCreateView uses it, so that call must come first.
     */
    private IncomeWalletPresenter presenter;

    @Override
    public BaseViewModel onCreateViewModel() {
        return createPresenter();
    }

    public IncomeWalletPresenter createPresenter(){
        presenter = new IncomeWalletPresenter(this);
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Not attached to container; the returned root is added by the fragment manager.
        binding3 = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding3.setVariable(getItemType(), presenter);
        presenter.bind(binding3);
        return binding3.getRoot();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_my_wallet;
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }
}
