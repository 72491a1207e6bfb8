/*
 * Hosts the city and district permission screen for one province. It creates a
 * ProvinceDetailPresenter over the layout binding, then builds a search toolbar model and binds it
 * as the layout's viewModel variable. A tap on the toolbar's right control hands the typed keyword
 * to the presenter, which reloads the city list filtered by that text.
 */
package com.velroza.yxb.biz.provinceselect.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;

import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.SearchViewModel;
import com.velroza.yxb.biz.provinceselect.viewmodel.ProvinceDetailPresenter;
import com.velroza.yxb.databinding.ProvinceSelectBinding;

@Route(path = "/provinceselect/ProvinceDetailActivity")
public class ProvinceDetailActivity extends BaseActivity implements SearchViewModel.SearchRightListener {

    public SearchViewModel searchToolbar;

    @Override
    public BaseViewModel onCreateViewModel() {
        return initViewModel();
    }

    public ProvinceDetailPresenter initViewModel() {
        // The presenter reads views from this binding in its constructor, so the binding must
        // already exist when onCreateViewModel is called.
        return new ProvinceDetailPresenter(this, (ProvinceSelectBinding)getBinding());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchToolbar = new SearchViewModel(this);
        searchToolbar.setClearVisibility(true);
        searchToolbar.setLoading(true);
        searchToolbar.setTitle(getString(R.string.province_selelct_search));
        searchToolbar.setIcon(getResources().getDrawable(R.drawable.myclient_bg_btn_search));
        searchToolbar.setRightVisibility(View.VISIBLE);
        searchToolbar.setRightListener(this);

        searchToolbar.setHint(getString(R.string.province_selelct_hint_search));
        ((ProvinceSelectBinding)getBinding()).setViewModel(searchToolbar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_province_detail;
    }

    @Override
    public int getItemType() {
        return 17;
    }

    /**
     * 点击搜索事件
     */
    @Override
    public void onRightClicked(View view) {
        // The keyword is read untyped and cast to String. An empty entry is passed on unchanged
        // and becomes the cityName filter of the reload.
        String keyword = (String)searchToolbar.getKeyword().get();
        ((ProvinceDetailPresenter)getViewModel()).searchCities(keyword);
    }
}
