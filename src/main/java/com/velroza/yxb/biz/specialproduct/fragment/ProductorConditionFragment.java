/*
 * Searchable, sorted pick list shown as a condition picker. newInstance packs the title, hint,
 * current selection, items and a group position into the arguments. onCreateView binds an
 * ItemSearchFragment view model, built with this fragment, and the back text dismisses through it.
 * On destroy, the view model's search thread is released.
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
import com.velroza.yxb.biz.specialproduct.bean.CategoryItem;
import com.velroza.yxb.biz.specialproduct.model.ItemSearchFragment;
import com.velroza.yxb.databinding.SortListBaseBinding;

import java.util.ArrayList;
import java.util.List;

public class ProductorConditionFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "c";

    /**
     * The list is copied into a new ArrayList, so the bundle holds a Serializable list that later
     * changes to the caller's list do not touch; the items themselves are shared. A null list
     * leaves no "list" key at all, while null strings are stored as null.
     */
    public static ProductorConditionFragment newInstance(String title, String keywordHint, String selectedItemName,
            List<CategoryItem> list, int groupPosition) {
        ProductorConditionFragment fragment = new ProductorConditionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("keywordHint", keywordHint);
        bundle.putString("selectedItemName", selectedItemName);
        if (list != null) {
            bundle.putSerializable("list", new ArrayList<>(list));
        }
        bundle.putInt("groupPosition", groupPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return newPresenter();
    }

    public ItemSearchFragment newPresenter() {
        return new ItemSearchFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.special_product_fragment_productor_condition;
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ((ItemSearchFragment) getViewModel()).bind((SortListBaseBinding) getBinding());
        ((SortListBaseBinding) getBinding()).backTv.setOnClickListener(this);
        return view;
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tv:
                ((ItemSearchFragment) getViewModel()).dismiss();
                break;
        }
    }

    /**
     * Release happens only here, after the base teardown; nothing in this class releases the
     * search thread earlier.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        ((ItemSearchFragment) getViewModel()).releaseSearchThread();
    }
}
