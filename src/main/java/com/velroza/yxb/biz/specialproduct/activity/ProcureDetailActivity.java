/*
 * Shows the procurement request detail screen, reached through its ARouter path. It builds a
 * ProductDetailFragment as its view model and hands it the SpecialProductBaseBinding in onCreate.
 * It then routes taps on the back button and the to-top icon: back closes the activity, and to-top
 * asks the view model to collapse.
 */
package com.velroza.yxb.biz.specialproduct.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;

import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.specialproduct.model.ProductDetailFragment;
import com.velroza.yxb.databinding.SpecialProductBaseBinding;

/**
 * <p>Description: ProcureDetailActivity 采货求购详情
 */
@Route(path = "/specialProduct/ProcureDetailActivity")
public class ProcureDetailActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public BaseViewModel onCreateViewModel() {
        return initViewModel();
    }

    public ProductDetailFragment initViewModel() {
        return new ProductDetailFragment(this);
    }

    /**
     * The casts here assume that onCreateViewModel returned a ProductDetailFragment and that the
     * layout yields a SpecialProductBaseBinding; any other type throws ClassCastException.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ProductDetailFragment) getViewModel()).bindLayout((SpecialProductBaseBinding) getBinding());
        ((SpecialProductBaseBinding) getBinding()).backBtn.setOnClickListener(this);
        ((SpecialProductBaseBinding) getBinding()).toTopIv.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.to_top_iv:
                ((ProductDetailFragment) getViewModel()).collapse();
                break;
        }
    }

    @Override public int getLayoutId() {
        return R.layout.special_product_activity_procure_detail;
    }

    /**
     * Returns the data-binding id of the layout variable named viewModel, not a list item type.
     */
    @Override public int getItemType() {
        return BR.viewModel;
    }
}
