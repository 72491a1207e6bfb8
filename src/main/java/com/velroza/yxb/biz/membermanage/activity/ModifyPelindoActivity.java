/*
 * Lets the user search for and pick a business, routed at /membermanage/ModifyPelindoActivity. A
 * SearchViewModel drives the search bar and is bound as the BusinessListBinding config, while
 * BusinessSelectViewModel owns the list, the selection and a modified flag. Searches run from the
 * right button or when the box is emptied. The back button closes through the view model only when
 * modified is set.
 */
package com.velroza.yxb.biz.membermanage.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.SearchViewModel;
import com.velroza.yxb.biz.membermanage.viewmodel.BusinessSelectViewModel;
import com.velroza.yxb.databinding.BusinessListBinding;

@Route(path = "/membermanage/ModifyPelindoActivity")
public class ModifyPelindoActivity extends BaseActivity implements TextWatcher, SearchViewModel.SearchBackListener, SearchViewModel.SearchRightListener {

    private SearchViewModel titleBar;


    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pelindo;
    }

    @Override
    public BusinessSelectViewModel onCreateViewModel() {
        // The cast needs activity_modify_pelindo to generate BusinessListBinding, or it
        // throws ClassCastException.
        return new BusinessSelectViewModel(this, (BusinessListBinding) getBinding());
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar = new SearchViewModel(this);
        titleBar.setClearVisibility(true);
        titleBar.setLoading(true);
        titleBar.setTitle(getResources().getString(R.string.lb_myclient_btn_search));
        titleBar.setIcon(getResources().getDrawable(R.drawable.myclient_bg_btn_search));
        titleBar.setRightVisibility(View.VISIBLE);
        titleBar.setRightListener(this);
        // This screen also registers for the search bar's back button, which the other search
        // screens here leave unset.
        titleBar.setBackListener(this);
        titleBar.setExternalWatcher(this);

        ((BusinessListBinding) getBinding()).setConfig(titleBar);
        titleBar.setHint(getResources().getString(R.string.input_business_name));
        ((BusinessListBinding) getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onRightClicked(View view) {
        // Reads the keyword at click time, untrimmed.
        String key = titleBar.getKeyword().get();
        //页面搜索
        ((BusinessSelectViewModel) getViewModel()).search(key);
    }

    @Override
    public void onBackClicked(View view) {
        // When modified is false nothing is called here; close() is reached only after the view
        // model has marked a change.
        if(((BusinessSelectViewModel) getViewModel()).modified) {
            ((BusinessSelectViewModel) getViewModel()).close();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty box re-runs the search with an empty keyword without waiting for the right
        // button.
        if(s.length() == 0) {
            ((BusinessSelectViewModel) getViewModel()).search("");
        }
    }
}
