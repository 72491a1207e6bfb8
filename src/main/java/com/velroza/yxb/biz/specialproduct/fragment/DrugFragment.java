/*
 * Hosts the drug goods list on BaseMvvmFragment and keeps all list logic in a GoodsListViewModel.
 * After the base inflates the view, the binding is passed to the view model. The refresh and
 * scroll hooks, sorting and filtering that the host calls are forwarded to it unchanged.
 */
package com.velroza.yxb.biz.specialproduct.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.bean.http.GoodsListRequestParams;
import com.velroza.yxb.biz.specialproduct.model.GoodsListViewModel;
import com.velroza.yxb.databinding.DrugListBaseBinding;
import com.velroza.yxb.widget.BaseMvvmFragment;

public class DrugFragment extends BaseMvvmFragment {
	public static final String TAG = "b";

	public static DrugFragment newInstance() {
		DrugFragment fragment = new DrugFragment();
		Bundle bundle = new Bundle();
		bundle.putString("params", "传参");
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public BaseViewModel onCreateViewModel() {
		return newPresenter();
	}

	public GoodsListViewModel newPresenter() {
		return new GoodsListViewModel(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.special_product_fragment_drug;
	}

	@Override
	public int getItemType() {
		return BR.viewModel;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		((GoodsListViewModel) getCurrentViewModel()).bind((DrugListBaseBinding) getBinding());
		return view;
	}

	/**
	 * Unlike getScrollView, this has no null check, so it must not be called before the view model
	 * exists.
	 */
	@Override public boolean isRefreshLayout() {
		return ((GoodsListViewModel) getCurrentViewModel()).canScrollUp();
	}

	/**
	 * Returns null while no view model exists yet, instead of throwing.
	 */
	@Override public View getScrollView() {
		return getCurrentViewModel() == null ? null : ((GoodsListViewModel) getCurrentViewModel()).listView;
	}

	/**
	 * The position is passed straight to sortGoods; its meaning and range are decided by the view
	 * model.
	 */
	public void selectPosition(int position) {
		((GoodsListViewModel) getCurrentViewModel()).sortGoods(position);
	}

	public GoodsListRequestParams getRequestParams() {
		return ((GoodsListViewModel) getCurrentViewModel()).getRequestParams();
	}

	/**
	 * Passes all five filter values through in the same order; the view model decides how each one
	 * is applied.
	 */
	public void applyFilter(int productor, int indication, String adaptationId, String property, String brand) {
		((GoodsListViewModel) getCurrentViewModel()).applyFilter(productor, indication, adaptationId, property, brand);
	}
}
