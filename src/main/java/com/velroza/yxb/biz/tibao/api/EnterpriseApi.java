package com.velroza.yxb.biz.tibao.api;

import c.c.Body;
import c.c.POST;

import com.velroza.yxb.bean.http.BankCityInfo;
import com.velroza.yxb.bean.http.BankProvinceInfo;
import com.velroza.yxb.bean.http.CityInfo;
import com.velroza.yxb.bean.http.EnterpriseDetailInfo;
import com.velroza.yxb.bean.http.EnterpriseInfoBean;
import com.velroza.yxb.bean.http.HttpRequest;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.bean.http.QualificationPicType;
import com.velroza.yxb.bean.http.UploadAptitudeFile;
import com.velroza.yxb.biz.tibao.model.EnterpriseInfo;

import io.a.e_2;

import java.util.List;
import java.util.Map;

import okhttp3.ab;

/**
 * Endpoints for the enterprise submission flow. Every call is a POST whose result is wrapped in
 * HttpResult and returned as e_2. All bodies go through HttpRequest, except uploadOriginFile,
 * which takes an ab body as it stands. checkBdArea, checkArea and submitGroundPromotion declare
 * their payload as Object, so callers should depend only on the HttpResult wrapper and not on a
 * payload shape. Every path starts with a slash.
 */
public interface EnterpriseApi {
    /**
     * 查询引荐企业
     */
    @POST("/ground/promotion/query/enterprise")
    e_2<HttpResult<EnterpriseInfo>> queryEnterprise(@Body HttpRequest request);

    /**
     * 上传图片至服务器
     */
    @POST("/ImageUpload/uploadOriginFile.json")
    e_2<HttpResult<UploadAptitudeFile>> uploadOriginFile(@Body ab requestBody);

    /**
     * 查询提报企业
     */
    @POST("/ground/promotion/query/submit/enterprise")
    e_2<HttpResult<EnterpriseInfoBean>> querySubmittedEnterprise(@Body HttpRequest<Map<String, String>> request);

    /**
     * 判断业务员是否属于当前区域
     */
    @POST("/ground/promotion/enterprise/check/bdarea")
    e_2<HttpResult<Object>> checkBdArea(@Body HttpRequest<Map<String, Object>> request);

    /**
     * 判断是否属于当前区域
     */
    @POST("/ground/promotion/enterprise/check/area")
    e_2<HttpResult<Object>> checkArea(@Body HttpRequest<Map<String, Object>> request);

    /**
     * 企业详情
     */
    @POST("/ground/promotion/query/detail/enterprise")
    e_2<HttpResult<EnterpriseDetailInfo>> queryEnterpriseDetail(@Body HttpRequest request);

    /**
     * 获取省市信息
     */
    @POST("/ground/promotion/location/query")
    e_2<HttpResult<List<CityInfo>>> queryLocations(@Body HttpRequest request);

    /**
     * 获取提现银行的省份列表
     */
    @POST("/withDraw/getProvinceList")
    e_2<HttpResult<List<BankProvinceInfo>>> queryBankProvinces(@Body HttpRequest request);

    /**
     * 获取提现银行省份所对应的城市
     */
    @POST("/withDraw/getCityList")
    e_2<HttpResult<List<BankCityInfo>>> queryBankCities(@Body HttpRequest request);

    /**
     * 获取企业资质名称列表
     */
    @POST("/ground/promotion/enterprise/pic/types")
    e_2<HttpResult<QualificationPicType>> queryPicTypes(@Body HttpRequest request);

    /**
     * 提交企业信息
     */
    @POST("/ground/promotion/submit/enterprise")
    e_2<HttpResult<String>> submitEnterprise(@Body HttpRequest request);

    /**
     * 提交资质图片
     */
    @POST("/ground/promotion/submit/enterprise/pics")
    e_2<HttpResult<String>> submitEnterprisePics(@Body HttpRequest request);

    /**
     * 企业申请
     */
    @POST("/ground/promotion/enterprise/apply")
    e_2<HttpResult<String>> applyEnterprise(@Body HttpRequest request);

    /**
     * 提交地推企业
     */
    @POST("/ground/promotion/submit/entGroundPromotion")
    e_2<HttpResult<Object>> submitGroundPromotion(@Body HttpRequest request);
}
