package com.velroza.yxb.biz.tibao.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Endpoints for the enterprise submission flow. Every call is a POST whose result is wrapped in
 * HttpResult and returned as Observable. All bodies go through HttpRequest, except uploadOriginFile,
 * which takes a RequestBody as it stands. checkBdArea, checkArea and submitGroundPromotion declare
 * their payload as Object, so callers should depend only on the HttpResult wrapper and not on a
 * payload shape. Every path starts with a slash.
 */
public interface EnterpriseApi {
    /**
     * 查询引荐企业
     */
    @POST("/ground/promotion/query/enterprise")
    Observable<HttpResult<EnterpriseInfo>> queryEnterprise(@Body HttpRequest request);

    /**
     * 上传图片至服务器
     */
    @POST("/ImageUpload/uploadOriginFile.json")
    Observable<HttpResult<UploadAptitudeFile>> uploadOriginFile(@Body RequestBody requestBody);

    /**
     * 查询提报企业
     */
    @POST("/ground/promotion/query/submit/enterprise")
    Observable<HttpResult<EnterpriseInfoBean>> querySubmittedEnterprise(@Body HttpRequest<Map<String, String>> request);

    /**
     * 判断业务员是否属于当前区域
     */
    @POST("/ground/promotion/enterprise/check/bdarea")
    Observable<HttpResult<Object>> checkBdArea(@Body HttpRequest<Map<String, Object>> request);

    /**
     * 判断是否属于当前区域
     */
    @POST("/ground/promotion/enterprise/check/area")
    Observable<HttpResult<Object>> checkArea(@Body HttpRequest<Map<String, Object>> request);

    /**
     * 企业详情
     */
    @POST("/ground/promotion/query/detail/enterprise")
    Observable<HttpResult<EnterpriseDetailInfo>> queryEnterpriseDetail(@Body HttpRequest request);

    /**
     * 获取省市信息
     */
    @POST("/ground/promotion/location/query")
    Observable<HttpResult<List<CityInfo>>> queryLocations(@Body HttpRequest request);

    /**
     * 获取提现银行的省份列表
     */
    @POST("/withDraw/getProvinceList")
    Observable<HttpResult<List<BankProvinceInfo>>> queryBankProvinces(@Body HttpRequest request);

    /**
     * 获取提现银行省份所对应的城市
     */
    @POST("/withDraw/getCityList")
    Observable<HttpResult<List<BankCityInfo>>> queryBankCities(@Body HttpRequest request);

    /**
     * 获取企业资质名称列表
     */
    @POST("/ground/promotion/enterprise/pic/types")
    Observable<HttpResult<QualificationPicType>> queryPicTypes(@Body HttpRequest request);

    /**
     * 提交企业信息
     */
    @POST("/ground/promotion/submit/enterprise")
    Observable<HttpResult<String>> submitEnterprise(@Body HttpRequest request);

    /**
     * 提交资质图片
     */
    @POST("/ground/promotion/submit/enterprise/pics")
    Observable<HttpResult<String>> submitEnterprisePics(@Body HttpRequest request);

    /**
     * 企业申请
     */
    @POST("/ground/promotion/enterprise/apply")
    Observable<HttpResult<String>> applyEnterprise(@Body HttpRequest request);

    /**
     * 提交地推企业
     */
    @POST("/ground/promotion/submit/entGroundPromotion")
    Observable<HttpResult<Object>> submitGroundPromotion(@Body HttpRequest request);
}
