/*
 * Wraps the permission API for both presenters. Each method puts its arguments into a HashMap
 * under the keys the server expects and wraps the map with HttpRequestFactory.newRequest. It then
 * passes the resulting Observable, with the caller's observer, to HttpManager.requestWithResult.
 * Results and errors reach the caller through that BaseObserver, not through a return value.
 */
package com.velroza.yxb.biz.provinceselect.repository;

import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.http.HttpManager;
import com.velroza.yxb.bean.http.CityResult;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.bean.http.ProvinceResult;
import com.velroza.yxb.bean.http.UpLoadCityInfo;
import com.velroza.yxb.biz.provinceselect.api.ProvinceDataPermApi;
import com.velroza.yxb.util.HttpRequestFactory;

import io.reactivex.Observable;

import java.util.HashMap;

public class ProvinceRepository {

    private ProvinceDataPermApi api;

    public ProvinceRepository() {
        // The Retrofit proxy is created once for each repository instance, and each presenter
        // builds its own repository.
        api = HttpManager.getInstance().create(ProvinceDataPermApi.class);
    }

    /**
     * 加载省份列表
     */
    public void loadUserProvinces(int userId, BaseObserver<ProvinceResult> observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        Observable<HttpResult<
ProvinceResult>> observable = api.getUserDataPermInfo(HttpRequestFactory.newRequest(params));
        HttpManager.getInstance().requestWithResult(observable, observer);
    }

    /**
     * 加载市县列表
     */
    public void loadProvinceCities(int userId, int provinceId, String cityName, BaseObserver<CityResult> observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("provinceId", provinceId);
        // cityName is always sent: an empty string for the detail screen's first unfiltered load,
        // and the typed keyword for searches.
        params.put("cityName", cityName);
        Observable<HttpResult<
CityResult>> observable = api.getProvinceDataPermDetail(HttpRequestFactory.newRequest(params));
        HttpManager.getInstance().requestWithResult(observable, observer);
    }

    /**
     * 保存修改信息
     */
    public void saveProvinceCities(UpLoadCityInfo cityInfo, BaseObserver<Object> observer) {
        HashMap<String, Object> params = new HashMap<>();
        // The whole save payload is nested as a single object under one key rather than spread
        // over separate parameters.
        params.put("provinceDataPermSave", cityInfo);
        Observable<HttpResult<
Object>> observable = api.saveProvinceDataPerm(HttpRequestFactory.newRequest(params));
        HttpManager.getInstance().requestWithResult(observable, observer);
    }
}
