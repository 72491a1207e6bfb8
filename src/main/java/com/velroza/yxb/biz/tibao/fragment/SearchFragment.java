/*
 * Shows the search-condition form. onCreateViewModel builds a SearchConditionViewModel.
 * onCreateView then inflates the layout from getLayoutId, sets the view model under the variable
 * id from getItemType, and passes the binding to bindWithWatchers. Because onCreateView reads the
 * presenter field, onCreateViewModel must run before it.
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
import com.velroza.yxb.biz.tibao.enterprise.SearchConditionViewModel;
import com.velroza.yxb.databinding.FormBaseBinding;

public class SearchFragment extends BaseFragment {

    private SearchConditionViewModel presenter;
    private FormBaseBinding binding4;

    @Override
    public BaseViewModel onCreateViewModel() {
        return createPresenter();
    }

    public SearchConditionViewModel createPresenter() {
        presenter = new SearchConditionViewModel(this);
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Uses getLayoutId rather than a literal, so the layout id is kept in one place.
        binding4 = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding4.setVariable(getItemType(), presenter);
        // The binding is passed only after the variable is set, so the view model receives a
        // binding that already refers to it.
        presenter.bindWithWatchers(binding4);
        return binding4.getRoot();
    }

    @Override
    public int getLayoutId() {
        return R.layout.tibao_fragment_search;
    }

    // 数据绑定变量 id
    @Override
    public int getItemType() {
        return BR.viewModel;
    }
}
