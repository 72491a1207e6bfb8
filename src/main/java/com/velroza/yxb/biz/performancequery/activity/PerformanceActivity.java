/*
 * Routed screen for "/performance/query/PerformanceActivity" that supplies its layout and a
 * PerformanceQueryView bound under the data-binding id BR.viewModel.
 */
package com.velroza.yxb.biz.performancequery.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.performancequery.area.PerformanceQueryView;

/**
 * <b>功能描述：</b>业绩查询入口<br>
 */
@Route(path = "/performance/query/PerformanceActivity")
public class PerformanceActivity extends BaseActivity {

    @Override public int getLayoutId() {
        return R.layout.performance_query_activity_performance;
    }

    @Override public int getItemType() {
        return BR.viewModel;
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return newViewModel();
    }
    /**
     * Returns the concrete PerformanceQueryView type; onCreateViewModel hands it back widened to
     * BaseViewModel.
     */
    public PerformanceQueryView newViewModel(){
        return new PerformanceQueryView(this);
    }
}
