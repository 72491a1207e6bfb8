/*
 * Holds one logistics entry for a list row. The constructor copies the entry's content text and
 * its molTime, formatted by AppUtils.formatDate, into two observable fields once.
 */
package com.velroza.yxb.biz.myclient.viewmodel;

import android.databinding.ObservableField;

import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.bean.http.DeliveryInfoResult;
import com.velroza.yxb.util.AppUtils;

public class LogisticsItemViewModel extends BaseViewModel {
    public ObservableField<String> content;
    public ObservableField<String> time;
    private DeliveryInfoResult.LogisticsDetial detail;

    public LogisticsItemViewModel(BaseActivity context, DeliveryInfoResult.LogisticsDetial bean) {
        super(context);
        content = new ObservableField<>();
        time = new ObservableField<>();
        detail = bean;
        bindDetail();
    }

    private void bindDetail() {
        content.set(detail.getMolContent());
        long molTime = detail.getMolTime();
        String timeString = AppUtils.formatDate(molTime);
        time.set(timeString);
    }
}
