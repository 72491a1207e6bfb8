/*
 * Hosts the province list screen by supplying its layout and creating a ProvinceSelectPresenter
 * over that layout's binding. It reports BR.viewModel, the generated id of the layout's viewModel
 * variable, as its item type.
 */
package com.velroza.yxb.biz.provinceselect.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.provinceselect.viewmodel.ProvinceSelectPresenter;
import com.velroza.yxb.databinding.DistrictListBinding;

@Route(path = "/provinceselect/ProvinceSelectActivity")
public class ProvinceSelectActivity extends BaseActivity {

    public ProvinceSelectPresenter initViewModel() {
        // The presenter registers its item-click listener on binding.provinceList in its
        // constructor, so the binding must already exist here.
        return new ProvinceSelectPresenter(this, (DistrictListBinding) getBinding());
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return initViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_province_select;
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }
}
