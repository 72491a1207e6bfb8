package com.velroza.yxb.biz.performancequery.area;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.velroza.yxb.R;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

public class PerformanceQueryPage extends BaseViewModel {

    public TitleBarViewModel pageHelper;

    public PerformanceQueryPage(Context context) {
        super(context);
        // The title bar is built from the context set by the base constructor, so it must come
        // after super.
        pageHelper = new TitleBarViewModel(this.context);
        pageHelper.title.set(context.getString(R.string.title_performance_query));
        pageHelper.rightVisibility.set(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The unread count is reloaded on every onCreate, after the base class has done its own
        // setup.
        pageHelper.loadUnreadCount();
    }
}
