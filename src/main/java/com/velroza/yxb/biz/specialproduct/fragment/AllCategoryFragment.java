/*
 * Full-screen container for all goods categories. newInstance puts the category list into its
 * arguments. onCreateView then gives the binding and those arguments to a CategoryFilterFragment
 * view model and wires up the back text, whose tap dismisses through that view model.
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
import com.velroza.yxb.bean.http.GoodsCateVO;
import com.velroza.yxb.biz.specialproduct.model.CategoryFilterFragment;
import com.velroza.yxb.databinding.FilterConditionBaseBinding;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Description: AllCategoryFragment 所有商品分类容器
 */
public class AllCategoryFragment extends BaseFragment implements View.OnClickListener {
	public static final String TAG = "a";

	/**
	 * The list is cast to Serializable, so a List implementation that isn't Serializable fails
	 * here with ClassCastException; a null list is stored as null under "params".
	 */
	public static AllCategoryFragment newInstance(List<GoodsCateVO> params) {
		AllCategoryFragment fragment = new AllCategoryFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("params", (Serializable)params);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public BaseViewModel onCreateViewModel() {
		return newPresenter();
	}

	/**
	 * getContext() is null while the fragment is detached, so the view model receives whatever
	 * context exists at the moment this runs.
	 */
	public CategoryFilterFragment newPresenter() {
		return new CategoryFilterFragment(getContext());
	}

	@Override
	public int getLayoutId() {
		return R.layout.special_product_fragment_all_category;
	}

	@Override
	public int getItemType() {
		return BR.viewModel;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The binding exists only after the base onCreateView. initView receives the whole
		// arguments bundle, including "params".
		View view = super.onCreateView(inflater, container, savedInstanceState);
		((CategoryFilterFragment) getViewModel()).initView((FilterConditionBaseBinding)
 getBinding(), getArguments());
		((FilterConditionBaseBinding) getBinding()).backTv.setOnClickListener(this);
		return view;
	}

	/**
	 * Only back_tv is handled; taps from any other view are ignored.
	 */
	@Override public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_tv:
				((CategoryFilterFragment) getViewModel()).dismiss();
				break;
		}
	}
}
