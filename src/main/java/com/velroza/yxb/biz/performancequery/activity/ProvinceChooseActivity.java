/*
 * Province-choosing screen that binds its AreaPicker to the PerformanceQueryBinding along with the
 * caller's "from" value, which also decides the closing animation.
 */
package com.velroza.yxb.biz.performancequery.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.performancequery.area.AreaPicker;
import com.velroza.yxb.databinding.PerformanceQueryBinding;

/**
 * <b>功能描述：</b>省份选择<br>
 */
@Route(path = "/performancequery/ProvinceChooseActivity")
public class ProvinceChooseActivity extends BaseActivity {

    /**
     * Read from the "from" intent extra and 0 when it is absent; only the value 1 changes
     * behaviour, in finish.
     */
    private int fromType = 0;

    @Override public int getLayoutId() {
        return R.layout.activity_province_choose;
    }

    @Override public int getItemType() {
        return BR.viewModel;
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return newViewModel();
    }

    public AreaPicker newViewModel(){
        return new AreaPicker(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent() != null){
            fromType = getIntent().getIntExtra("from", 0);
        }
        // Read after super.onCreate. The binding must be a PerformanceQueryBinding and the view
        // model an AreaPicker, or these casts fail.
        PerformanceQueryBinding binding = (PerformanceQueryBinding)getBinding();
        ((AreaPicker)getViewModel()).bind(binding, fromType);
    }

    @Override
    public void finish() {
        super.finish();

        // For fromType 1 the screen leaves with out_activity_animation and the revealed screen
        // gets no enter animation; overridePendingTransition applies to this exit because it
        // directly follows finish.
        if(fromType == 1){
            overridePendingTransition(0, R.anim.out_activity_animation);
        }
    }
}
