/*
 * Filter panel for goods by production unit and category. newInstance stores the current
 * GoodsListRequestParams in the arguments, and onCreateView gives the binding and those arguments
 * to a SearchBarViewModel. Each click maps to one view-model call: the two filter rows call
 * showSearchFilter or showCategoryFilter, reset and confirm call reset or onSearch, and the mask
 * acts as back. The host pushes picked values back in through setSelectedFilter and setKeyword.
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
import com.velroza.yxb.bean.http.GoodsListRequestParams;
import com.velroza.yxb.biz.specialproduct.model.SearchBarViewModel;
import com.velroza.yxb.databinding.SearchFilterBaseBinding;

/**
 * <p>Description: FilterFragment 生产单位，分类筛选
 */
public class FilterFragment extends BaseFragment implements View.OnClickListener {
	public static final String TAG = "d";

	public static FilterFragment newInstance(GoodsListRequestParams params) {
		FilterFragment fragment = new FilterFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("params", params);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public BaseViewModel onCreateViewModel() {
		return newPresenter();
	}

	public SearchBarViewModel newPresenter() {
		return new SearchBarViewModel(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.special_product_fragment_filter;
	}

	@Override
	public int getItemType() {
		return BR.viewModel;
	}

	/**
	 * contentLayout has no case in onClick, but setting a listener makes it clickable, so taps on
	 * it are consumed and do nothing.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		((SearchBarViewModel) getViewModel()).bind((SearchFilterBaseBinding) getBinding(), getArguments());
		((SearchFilterBaseBinding) getBinding()).btnReset.setOnClickListener(this);
		((SearchFilterBaseBinding) getBinding()).btnConfirm.setOnClickListener(this);
		((SearchFilterBaseBinding) getBinding()).categoryFilterLinear.setOnClickListener(this);
		((SearchFilterBaseBinding) getBinding()).contentLayout.setOnClickListener(this);
		((SearchFilterBaseBinding) getBinding()).vMask.setOnClickListener(this);
		((SearchFilterBaseBinding) getBinding()).productorFilterLinear.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.productor_filter_linear:// 生产单位筛选
				((SearchBarViewModel) getViewModel()).showSearchFilter();
				break;
			case R.id.category_filter_linear: //分类筛选
				((SearchBarViewModel) getViewModel()).showCategoryFilter();
				break;
			case R.id.btn_reset:// 重置
				((SearchBarViewModel) getViewModel()).reset();
				break;
			case R.id.btn_confirm:// 确定
				((SearchBarViewModel) getViewModel()).onSearch();
				break;
			// A tap on the mask behaves like the back key, going through the view model's
			// onBackPressed.
			case R.id.v_mask:// 模态
				((SearchBarViewModel) getViewModel()).onBackPressed();
				break;
		}
	}

	public void setSelectedFilter(int productor, int indication, String keyword) {
		((SearchBarViewModel) getViewModel()).setCategory(productor, indication, keyword);
	}

	/**
	 * The keyword goes to the view model's setProduceUnit, not to setCategory.
	 */
	public void setKeyword(String keyword) {
		((SearchBarViewModel) getViewModel()).setProduceUnit(keyword);
	}
}
