package com.velroza.yxb.biz.provinceselect.api;

import c.c.a_2;
import c.c.o;

import com.velroza.yxb.bean.http.CityResult;
import com.velroza.yxb.bean.http.HttpRequest;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.bean.http.ProvinceResult;

import io.a.e_2;

import java.util.Map;

/**
 * 数据权限相关API
 */
public interface ProvinceDataPermApi {
    /**
     * Each call takes a parameter map wrapped by HttpRequestFactory.newRequest. The keys each
     * endpoint expects are set in ProvinceRepository.
     */
    @o(a = "ground/dataPerm/getUserDataPermInfo")
    e_2<HttpResult<ProvinceResult>> getUserDataPermInfo(@a_2 HttpRequest<Map<String, Object>> request);

    @o(a = "ground/dataPerm/getProvinceDataPermDetail")
    e_2<HttpResult<CityResult>> getProvinceDataPermDetail(@a_2 HttpRequest<Map<String, Object>> request);

    @o(a = "ground/dataPerm/saveProvinceDataPerm")
    e_2<HttpResult<Object>> saveProvinceDataPerm(@a_2 HttpRequest<Map<String, Object>> request);
}
