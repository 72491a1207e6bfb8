/*
 * Fragment showing the VIP member performance list. MemberPerformancePresenter is its view model
 * and, when created, reads the ids that newInstance stores in the arguments. After the base view
 * is inflated, the binding's recyclerView gets a vertical linear layout.
 */
package com.velroza.yxb.biz.performancequery.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseFragment;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.performancequery.area.MemberPerformancePresenter;
import com.velroza.yxb.databinding.TuiGuangBindingBase;

public class VipPerformanceFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_performance;
    }

    @Override
    public int getItemType() {
        return Gravity.CENTER;
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return initViewModel();
    }

    public MemberPerformancePresenter initViewModel() {
        // Built against this fragment, whose arguments the presenter reads in its onCreate.
        return new MemberPerformancePresenter(this);
    }

    /**
     * The keys match what MemberPerformancePresenter.onCreate reads. Pass userId -1 to list a
     * province's members by provinceId.
     */
    public static VipPerformanceFragment newInstance(int userId, int provinceId) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        bundle.putInt("provinceId", provinceId);
        VipPerformanceFragment fragment = new VipPerformanceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ((TuiGuangBindingBase) getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }
}
