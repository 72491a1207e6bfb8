/*
 * Loads and shows the logistics of one package. The package id comes from the intent, and one
 * request through MyClientApi.getDeliveryInfo fetches the result. bindDeliveryInfo copies that
 * result into observable fields and turns each logistics detail into a LogisticsItemViewModel in
 * items, the list the adapter shows. The request starts from the constructor, so the screen fills
 * itself without further calls.
 */
package com.velroza.yxb.biz.myclient.viewmodel;

import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.text.TextUtils;
import android.view.View;

import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.bean.http.DeliveryInfoResult;
import com.velroza.yxb.biz.myclient.activity.DeliveryInfoActivity;
import com.velroza.yxb.biz.myclient.adapter.DeliveryInfoAdapter;
import com.velroza.yxb.biz.myclient.api2.MyClientApi;

import java.util.ArrayList;
import java.util.List;

public class DeliveryInfoViewModel extends BaseViewModel {

    public DeliveryInfoAdapter adapter;

    private int packageId;

    /**
     * Raw details from the last result; items holds one view model per entry, in the same order.
     */
    private List<DeliveryInfoResult.LogisticsDetial> logisticsDetails;
    private ObservableList<LogisticsItemViewModel> items;

    public ObservableField<String> logisticsNo;
    public ObservableField<String> logisticsCompany;
    public ObservableField<Integer> listVisibility;
    public ObservableField<Integer> emptyVisibility;
    public ObservableField<String> remark;

    public TitleBarViewModel titleBar;

    public DeliveryInfoViewModel(BaseActivity activity) {
        super(activity);
        logisticsDetails = new ArrayList<>();
        items = new ObservableArrayList<>();
        logisticsNo = new ObservableField<>();
        logisticsCompany = new ObservableField<>();
        listVisibility = new ObservableField<>();
        emptyVisibility = new ObservableField<>();
        remark = new ObservableField<>();
        titleBar = new TitleBarViewModel(activity);
        titleBar.title.set(context.getResources().getString(R.string.logistics_detail));
        initFromIntent();
    }

    /**
     * packageId falls back to 0 when the extra is missing, and the request is sent even when there
     * is no intent.
     */
    private void initFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            packageId = intent.getIntExtra("packageId", 0);
            adapter = new DeliveryInfoAdapter(context, items);
        }
        loadDeliveryInfo();
    }

    private void loadDeliveryInfo() {
        new MyClientApi().getDeliveryInfo(packageId, new BaseObserver<DeliveryInfoResult>(this) {
            @Override
            public void onSuccess(DeliveryInfoResult result) {
                // A null result is ignored, and every field keeps its previous value.
                if (result != null) {
                    bindDeliveryInfo(result);
                }
            }
        });
    }

    private void bindDeliveryInfo(DeliveryInfoResult result) {
        logisticsNo.set(result.getLogisticsNo());
        // A null or empty company name shows the data_null string instead.
        if (TextUtils.isEmpty(result.getLogisticsCompanyName())) {
            logisticsCompany.set(context.getResources().getString(R.string.data_null));
        } else {
            logisticsCompany.set(result.getLogisticsCompanyName());
        }
        // A null or empty remark shows the not_available string.
        if (result.getRemark() == null || result.getRemark().isEmpty()) {
            remark.set(context.getResources().getString(R.string.not_available));
        } else {
            remark.set(result.getRemark());
        }

        // Both lists are emptied before refilling, so a later result replaces the shown entries
        // instead of adding to them.
        logisticsDetails.clear();
        items.clear();

        // When the result has no detail list at all, the visibility fields are left as they were.
        if (result.getLogisticsDetails() != null) {
            logisticsDetails.addAll(result.getLogisticsDetails());
            // For example, zero entries gives listVisibility GONE and emptyVisibility VISIBLE; one
            // or more entries gives the reverse.
            if (logisticsDetails == null || logisticsDetails.size() == 0) {
                listVisibility.set(View.GONE);
                emptyVisibility.set(View.VISIBLE);
            } else {
                listVisibility.set(View.VISIBLE);
                emptyVisibility.set(View.GONE);
            }
            for (DeliveryInfoResult.LogisticsDetial logisticsDetial : logisticsDetails) {
                // The context is cast to DeliveryInfoActivity, so this only works when that
                // activity created the view model.
                LogisticsItemViewModel model = new LogisticsItemViewModel((DeliveryInfoActivity)context, logisticsDetial);
                items.add(model);
            }
            // items is the list the adapter was built with, so one notify after the loop redraws
            // every entry.
            adapter.notifyDataSetChanged();
        }
    }
}
