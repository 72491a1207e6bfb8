/*
 * Shows the image preview screen: it inflates the big-image layout, builds a PhotoViewModel from
 * this activity alone, and supplies the data-binding id of the viewModel layout variable.
 */
package com.velroza.yxb.biz.tibao.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.databinding.ViewDataBinding;

import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.tibao.enterprise.PhotoViewModel;
import com.velroza.yxb.base.BaseActivity;

/**
 * 图片预览页面
 */
@Route(path = "/tibao/BigImageActivity")
public class BigImageActivity extends BaseActivity<PhotoViewModel, ViewDataBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_bigimg;
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }

    @Override
    public PhotoViewModel onCreateViewModel() {
        // Only the activity is passed, so this model gets no binding object.
        return new PhotoViewModel(this);
    }
}
