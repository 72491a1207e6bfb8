/*
 * Home tab for special products. It creates a SpecialProductHomeViewModel with this fragment and,
 * once the base has inflated the view, hands it the SpecialProductBindingBase, leaving all screen
 * logic to that view model.
 */
package com.velroza.yxb.biz.specialproduct.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseFragment;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.specialproduct.model.SpecialProductHomeViewModel;
import com.velroza.yxb.databinding.SpecialProductBindingBase;

public class SpecialProductFragment extends BaseFragment {

	@Override
	public BaseViewModel onCreateViewModel() {
		return newPresenter();
	}

	public SpecialProductHomeViewModel newPresenter() {
		return new SpecialProductHomeViewModel(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.home_fragment_special_product;
	}

	@Override
	public int getItemType() {
		return BR.viewModel;
	}

	/**
	 * The cast requires the layout from getLayoutId to generate a SpecialProductBindingBase;
	 * otherwise it throws ClassCastException.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		((SpecialProductHomeViewModel) getViewModel()).bind((SpecialProductBindingBase) getBinding());

		return view;
	}
}
