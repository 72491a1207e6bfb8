/*
 * Drives the city and district permission screen for one province. The constructor reads
 * provinceId and userId from the launching intent and loads the unfiltered city list, and
 * searchCities reloads it with a keyword. Each non-empty load refills the cities list given to
 * CitySelectAdapter, then updates the summary, the visibility flags and the select-all box. The
 * select-all box and the adapter are linked both ways: a click on the box calls setAllSelected,
 * and the adapter reports back through onAllSelectedChanged. Saving posts the selected district
 * ids for each city and, on success, returns RESULT_OK to the province list.
 */
package com.velroza.yxb.biz.provinceselect.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.velroza.yxb.R;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.bean.http.AreaInfos;
import com.velroza.yxb.bean.http.CityInfos;
import com.velroza.yxb.bean.http.CityResult;
import com.velroza.yxb.bean.http.SaveCityInfo;
import com.velroza.yxb.bean.http.UpLoadCityInfo;
import com.velroza.yxb.biz.provinceselect.adapter.CitySelectAdapter;
import com.velroza.yxb.biz.provinceselect.repository.ProvinceRepository;
import com.velroza.yxb.databinding.ProvinceSelectBinding;
import com.velroza.yxb.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ProvinceDetailPresenter extends BaseViewModel implements View.OnClickListener, CitySelectAdapter.OnAllSelectedListener {

    private int userId, provinceId;
    public CitySelectAdapter cityAdapter;
    /**
     * This list is handed to the adapter at construction, and loadCities refills it in place with
     * clear and addAll instead of replacing the reference.
     */
    private List<CityInfos> cities;
    private ProvinceRepository repository;
    public final ObservableInt emptyViewVisibility = new ObservableInt(View.GONE);
    public final ObservableInt listVisibility = new ObservableInt(View.VISIBLE);
    public ObservableField<String> summary = new ObservableField<>();
    // 全选
    private CheckBox checkAll;

    public ProvinceDetailPresenter(Context context, ProvinceSelectBinding binding) {
        super(context);
        bindView(binding);

        // If the intent or its extras are missing, both ids stay 0 and no load starts, so the list
        // stays empty until a search is made.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                provinceId = bundle.getInt("provinceId");
                userId = bundle.getInt("userId");
                // 加载城镇
                loadCities(userId, provinceId, "");
            }
        }
    }

    /**
     * 初始化View
     */
    private void bindView(ProvinceSelectBinding binding) {
        // The repository and the list have to be created here, before the constructor's loadCities
        // call, because that call uses both.
        repository = new ProvinceRepository();
        cities = new ArrayList<>();
        cityAdapter = new CitySelectAdapter(context, cities);
        cityAdapter.setSelectionListener(this);

        checkAll = binding.selectAllCheck;
        AppUtils.enlargeClickArea(checkAll);
        checkAll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 保存
            case R.id.btn_save:
                //执行保存
                List<SaveCityInfo> saveCityInfos = new ArrayList<>();
                List<CityInfos> cityInfoses = cityAdapter.getCities();
                // With no cities nothing is sent and the screen stays open.
                if (cityInfoses != null && cityInfoses.size() > 0) {
                    for (CityInfos cityInfo : cityInfoses) {
                        SaveCityInfo item = new SaveCityInfo();
                        item.setCityId(cityInfo.getCityId());
                        List<AreaInfos> areaInfoses = cityInfo.getRegionDataPermDetailList();
                        List<Integer> ids = new ArrayList<>();
                        if (areaInfoses != null && areaInfoses.size() > 0) {
                            for (AreaInfos area : areaInfoses) {
                                // Only districts whose flag is 1 are saved. For example, a city
                                // with districts flagged 1, 0, 1 sends the ids of the first and
                                // third.
                                if (area.getIsSelected() == 1) {
                                    ids.add(area.getRegionId());
                                }
                            }
                            // A city with no selected districts is still added, carrying only its
                            // city id and no region id list.
                            if (ids.size() > 0) {
                                item.setRegionIdList(ids);
                            }
                        }
                        saveCityInfos.add(item);
                    }
                    UpLoadCityInfo saveInfo = new UpLoadCityInfo();
                    saveInfo.setUserId(userId);
                    saveInfo.setProvinceId(provinceId);
                    saveInfo.setCityDataPermSaveList(saveCityInfos);
                    saveCities(saveInfo);
                }
                break;
            // 全选
            case R.id.check_all:
                // The box's checked state after the click is passed to the adapter as the
                // all-selected value.
                cityAdapter.setAllSelected(checkAll.isChecked());
                break;
        }
    }

    /**
     * 点击搜索
     */
    public void searchCities(String keyword) {
        loadCities(userId, provinceId, keyword);
    }

    /**
     * 加载省份下数据
     */
    private void loadCities(int userId, int provinceId, String city) {
        repository.loadProvinceCities(userId, provinceId, city, new BaseObserver<CityResult>(this) {
            @Override
            public void onSuccess(CityResult data) {
                // An empty result only switches to the empty view, leaving the previous cities,
                // summary and select-all state as they were.
                if (data.getCityDataPermDetailList().size() == 0) {
                    // 无数据
                    emptyViewVisibility.set(View.VISIBLE);
                    listVisibility.set(View.GONE);
                } else {
                    // 有数据
                    emptyViewVisibility.set(View.GONE);
                    listVisibility.set(View.VISIBLE);
                    // For example, cityCount 3 and regionCount 12 give "3个市/县、12个区的数据查看权限".
                    String msg = data.getCityCount() + "个市/县、" + data.getRegionCount() + "个区的数据查看权限";
                    summary.set(msg);
                    cities.clear();
                    List<CityInfos> infos = data.getCityDataPermDetailList();
                    if (infos != null && infos.size() > 0) {
                        cities.addAll(infos);
                    }
                    cityAdapter.restoreSelections();
                    updateCheckAll(cities);
                }
            }
        });
    }

    /**
     * 所有城市都已全选时勾选全选框
     */
    private void updateCheckAll(List<CityInfos> cityInfos) {
        // The loop returns at the first city whose isAllSelected is 0 and leaves the box
        // unchanged. This method never unchecks the box.
        for (CityInfos info : cityInfos) {
            if (info.getIsAllSelected() == 0) {
                return;
            }
        }
        checkAll.setChecked(true);
    }

    /**
     * 保存数据
     */
    private void saveCities(UpLoadCityInfo cityInfo) {
        repository.saveProvinceCities(cityInfo, new BaseObserver<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                // ProvinceSelectPresenter checks for RESULT_OK before it reloads the province
                // list.
                setResultCode(Activity.RESULT_OK);
                finishActivity();
            }
        });
    }

    @Override
    public void onAllSelectedChanged(boolean isAllSelected) {
        checkAll.setChecked(isAllSelected);
    }
}
