/*
 * Routed screen that supplies its layout, the BR.viewModel binding id and a PerformanceQueryPage
 * built with this activity; it adds no behaviour of its own.
 */
package com.velroza.yxb.biz.performancequery.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.performancequery.area.PerformanceQueryPage;

@Route(path = "/performance/query/PerformanceQueryActivity")
public class PerformanceQueryActivity extends BaseActivity {
    @Override public int getLayoutId() {
        return R.layout.performance_query_activity_performance_query;
    }
    @Override public int getItemType() {
        return BR.viewModel;
    }
    @Override public BaseViewModel onCreateViewModel() {
        return newViewModel();
    }
    /**
     * Builds a new page view model on each call.
     */
    public PerformanceQueryPage newViewModel(){
        return new PerformanceQueryPage(this);
    }
}
