/*
 * Drives the province list screen. The constructor reads userId from the launching intent and
 * loads the user's provinces. Each non-empty load refills the provinces list with the selected
 * provinces first and the unselected ones after, sets the summary and visibility flags, and
 * notifies ProvinceAdapter. Tapping a row opens the detail screen for result with that province's
 * id and the same userId. When it returns RESULT_OK under the matching request code, the list is
 * reloaded.
 */
package com.velroza.yxb.biz.provinceselect.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.velroza.yxb.R;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.bean.http.ProvinceInfos;
import com.velroza.yxb.bean.http.ProvinceResult;
import com.velroza.yxb.biz.provinceselect.adapter.ProvinceAdapter;
import com.velroza.yxb.biz.provinceselect.repository.ProvinceRepository;
import com.velroza.yxb.databinding.DistrictListBinding;

import java.util.ArrayList;
import java.util.List;

public class ProvinceSelectPresenter extends BaseViewModel implements AdapterView.OnItemClickListener {

    private int userId;
    /**
     * Must match the check in onActivityResult. Results with any other request code do not
     * trigger a reload.
     */
    private final int requestCode = 100;
    public ProvinceAdapter provinceAdapter;
    private List<ProvinceInfos> provinces;
    private ProvinceRepository repository;
    public final ObservableInt emptyVisibility = new ObservableInt(View.GONE);
    public final ObservableInt listVisibility = new ObservableInt(View.VISIBLE);
    public TitleBarViewModel titleBar;
    public ObservableField<String> summary = new ObservableField<>();

    public ProvinceSelectPresenter(Context context, DistrictListBinding binding) {
        super(context);
        bindView(binding);

        // Without extras userId stays 0 and no load starts, so the list stays empty.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                userId = bundle.getInt("userId");
                // 加载省份
                loadProvinces(userId);
            }
        }
    }

    private void bindView(DistrictListBinding binding) {
        titleBar = new TitleBarViewModel(context);
        titleBar.title.set(context.getResources().getString(R.string.province_selelct));
        repository = new ProvinceRepository();
        provinces = new ArrayList<>();

        // The adapter gets the provinces list, which loadProvinces refills in place, so
        // notifyDataSetChanged must follow each refill for the rows to update.
        provinceAdapter = new ProvinceAdapter(context, provinces);

        binding.provinceList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into provinces, the same list that was handed to
        // the adapter.
        ProvinceInfos info = provinces.get(position);
        if (info != null) {

            // Calling navigation with an Activity and a request code starts the detail screen for
            // result, so its result comes back to onActivityResult below. The cast requires the
            // context to be an Activity.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/provinceselect/ProvinceDetailActivity").withInt("provinceId", info.getProvinceId()).withInt("userId", userId).navigation((Activity) context, requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the field, so this.requestCode is needed to compare against 100.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // 重新加载省份列表
            loadProvinces(userId);
        }
    }

    /**
     * 加载省份数据
     */
    private void loadProvinces(int userId) {
        repository.loadUserProvinces(userId, new BaseObserver<ProvinceResult>(this) {
            @Override
            public void onSuccess(ProvinceResult data) {
                // The screen counts as empty only when both lists are null or empty. For example,
                // 2 selected and 0 unselected provinces still show two rows.
                if ((data.getSelectedProvincePermInfo() == null || data.getSelectedProvincePermInfo().size() == 0) && (data.getUnSelectedProvincePermInfo() == null || data.getUnSelectedProvincePermInfo().size() == 0)) {
                    // 无数据
                    emptyVisibility.set(View.VISIBLE);
                    listVisibility.set(View.GONE);
                } else {
                    // 有数据
                    emptyVisibility.set(View.GONE);
                    listVisibility.set(View.VISIBLE);

                    // For example, totals of 2, 5 and 20 give "2个省份、5个市/县、20个区的数据查看权限".
                    String msg = data.getProvinceTotalCount() + "个省份、" + data.getCityTotalCount() + "个市/县、" + data.getRegionTotalCount() + "个区的数据查看权限";
                    summary.set(msg);

                    // Selected provinces are added before unselected ones so they appear first,
                    // and a null list on either side is skipped.
                    provinces.clear();
                    // 已选择
                    List<ProvinceInfos> hasSelected = data.getSelectedProvincePermInfo();
                    // 未选择
                    List<ProvinceInfos> unSelected = data.getUnSelectedProvincePermInfo();
                    if (hasSelected != null && hasSelected.size() > 0) {
                        provinces.addAll(hasSelected);
                    }
                    if (unSelected != null && unSelected.size() > 0) {
                        provinces.addAll(unSelected);
                    }
                    provinceAdapter.notifyDataSetChanged();
                }
            }
        });
    }

}
