/*
 * Gives screens one method per enterprise-related server call. Each method packs its arguments
 * into a keyed map and wraps it with HttpRequestFactory.newRequest; the upload uses a multipart
 * body instead. The resulting call from the service interface goes to
 * HttpManager.requestWithResult, and the supplied BaseObserver receives the typed result. The
 * methods share only the service proxy built in the constructor and keep no other state. They can
 * be called in any order, and results arrive through the observer rather than as return values.
 */
package com.velroza.yxb.biz.tibao.data;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.http.HttpManager;
import com.velroza.yxb.bean.http.BankCityInfo;
import com.velroza.yxb.bean.http.BankProvinceInfo;
import com.velroza.yxb.bean.http.CityInfo;
import com.velroza.yxb.bean.http.EnterpriseBean;
import com.velroza.yxb.bean.http.EnterpriseDetailInfo;
import com.velroza.yxb.bean.http.EnterpriseInfoBean;
import com.velroza.yxb.bean.http.QualificationPicType;
import com.velroza.yxb.bean.http.UploadAptitudeFile;
import com.velroza.yxb.biz.tibao.model.EnterpriseInfo;
import com.velroza.yxb.biz.tibao.model.EnterpriseLikeInfo;
import com.velroza.yxb.util.HttpRequestFactory;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EnterpriseApi {

    /**
     * Proxy for the service interface of the same simple name in the api package, which is why the
     * fully qualified name is needed.
     */
    private com.velroza.yxb.biz.tibao.api.EnterpriseApi service;

    public EnterpriseApi() {

        // Built once per instance, and every request method below goes through it.
        service = HttpManager.getInstance().create(com.velroza.yxb.biz.tibao.api.EnterpriseApi.class);
    }

    /**获取企业的信息
     * @param eId
     * @param observer
     */
    public void loadEnterpriseInfo(int eId, BaseObserver<EnterpriseInfo> observer) {
        // The map is typed Object so numbers and JSON values can share one request body; e_id goes
        // in as a number.
        Map<String, Object> param = new HashMap<>();
        param.put("e_id", eId);
        HttpManager.getInstance().requestWithResult(
                service.queryEnterprise(HttpRequestFactory.newRequest(param)),
                observer);
    }

    public void loadEnterpriseDetail(int eId, BaseObserver<EnterpriseDetailInfo> observer) {
        Map<String, Object> param = new HashMap<>();
        param.put("e_id", eId);
        HttpManager.getInstance().requestWithResult(
                service.queryEnterpriseDetail(HttpRequestFactory.newRequest(param)),
                observer);
    }

    /**获取城市列表
     * @param lpId
     * @param observer
     */
    public void loadCityList(int lpId, BaseObserver<List<CityInfo>> observer) {
        Map<String, Object> param = new HashMap<>();
        // The key is lpid, not the parameter's own name.
        param.put("lpid", lpId);
        HttpManager.getInstance().requestWithResult(
                service.queryLocations(HttpRequestFactory.newRequest(param)),
                observer);
    }

    /*获取银行的省份*/
    public void loadBankProvinces(BaseObserver<List<BankProvinceInfo>> observer) {
        // The call needs no arguments, so the no-argument newRequest overload is used.
        HttpManager.getInstance().requestWithResult(
                service.queryBankProvinces(HttpRequestFactory.newRequest()),
                observer);
    }

    /*获取银行省份下的城市*/
    public void loadBankCities(int provinceCodeId, BaseObserver<List<BankCityInfo>> observer) {
        Map<String, Object> param = new HashMap<>();
        // The province argument is sent under the key provinceCode.
        param.put("provinceCode", provinceCodeId);
        HttpManager.getInstance().requestWithResult(
                service.queryBankCities(HttpRequestFactory.newRequest(param)),
                observer);
    }

    /*获取企业的资质图片类型*/
    public void loadQualificationPicTypes(int eType, int eId, BaseObserver<QualificationPicType> observer) {
        // Both keys are always sent, whatever their values.
        Map<String, Object> params = new HashMap<>();
        params.put("e_type", eType);
        params.put("e_id", eId);
        HttpManager.getInstance().requestWithResult(
                service.queryPicTypes(HttpRequestFactory.newRequest(params)),
                observer);
    }

    /**搜索企业
     * @param option
     * @param pageNo
     * @param observer
     */
    public void searchEnterprises(EnterpriseLikeInfo option, int pageNo,
                                  BaseObserver<EnterpriseInfoBean> observer) {
        // Unlike the other methods, every value here is a String, so numbers such as the type and
        // page are turned into text with + "".
        Map<String, String> param = new HashMap<>();

        // Each text filter is sent only when non-null. An empty string is still sent, so callers
        // must pass null to mean no filter.
        if (null != option.getE_contactor()) {
            param.put("e_contactor", option.getE_contactor());
        }
        // -1 marks no type filter. Example: type 3 is sent as "3", and type -1 is left out of the
        // map entirely.
        if (option.getE_type() != -1) {
            param.put("e_type", option.getE_type() + "");
        }
        if (null != option.getE_name()) {
            param.put("e_name", option.getE_name());
        }
        if (null != option.getE_license_no()) {
            param.put("e_license_no", option.getE_license_no());
        }

        if (null != option.getE_mobile()) {
            param.put("e_mobile", option.getE_mobile());
        }
        // Paging keys are always sent. The page size is fixed at 20 rows, so moving through
        // results only changes pageNo.
        param.put("pageNo", pageNo + "");
        param.put("pageSize", "20");
        HttpManager.getInstance().requestWithResult(
                service.querySubmittedEnterprise(HttpRequestFactory.newRequest(param)),
                observer);
    }

    /**上传资质图片
     * @param token
     * @param filePath
     * @param observer
     */
    public void uploadAptitudeFile(String token, String filePath,
                                   BaseObserver<UploadAptitudeFile> observer) {
        File file = new File(filePath);
        MultipartBody mutilBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("fileData", file.getName(), RequestBody.create(MediaType.parse
                        ("image/*"), file))
                .build();
        // The multipart body goes straight to the service, bypassing HttpRequestFactory, unlike
        // the map-based calls.
        HttpManager.getInstance().requestWithResult(
                service.uploadOriginFile(mutilBody),
                observer);
    }

    /** 提交企业、地推信息及企业图片 */
    public void submitEnterpriseWithPromotion(int type, JSONObject enterprise, JSONObject
            promotion, JSONArray pics, BaseObserver<String> observer) {
        // Enterprise, ground promotion and pictures travel in one request under fixed keys, and
        // submit_type is sent alongside them.
        Map<String, Object> params = new HashMap<>();
        params.put("enterprise", enterprise);
        params.put("enterpriseGroundPromotion", promotion);
        params.put("enterprisePics", pics);
        params.put("submit_type", type);

        HttpManager.getInstance().requestWithResult(
                service.submitEnterprise(HttpRequestFactory.newRequest(params)),
                observer);
    }

    /*提交企业信息及图片*/
    public void updateEnterprise(JSONObject ep, JSONArray pics, BaseObserver<String> observer) {
        // Same body shape as createEnterprise, but sent to submitEnterprisePics.
        Map<String, Object> params = new HashMap<>();
        params.put("enterprise", ep);
        params.put("enterprisePics", pics);
        HttpManager.getInstance().requestWithResult(
                service.submitEnterprisePics(HttpRequestFactory.newRequest(params)),
                observer);
    }

    /*提交新企业信息及图片*/
    public void createEnterprise(JSONObject ep, JSONArray pics, BaseObserver<String> observer) {
        // Same keys as updateEnterprise, but sent to applyEnterprise.
        Map<String, Object> params = new HashMap<>();
        params.put("enterprise", ep);
        params.put("enterprisePics", pics);
        HttpManager.getInstance().requestWithResult(
                service.applyEnterprise(HttpRequestFactory.newRequest(params)),
                observer);
    }

    public void validateEnterprise(EnterpriseBean enterpriseBean, BaseObserver<Object>
            observer) {
        // The bean object itself goes into the map, and newRequest turns it into the request body.
        Map<String, Object> param = new HashMap<>();
        param.put("enterprise", enterpriseBean);
        HttpManager.getInstance().requestWithResult(
                service.checkBdArea(HttpRequestFactory.newRequest(param)),
                observer);
    }

    public void submitEnterpriseBean(EnterpriseBean enterpriseBean, BaseObserver<Object> observer) {
        // Same single-key body as validateEnterprise, but routed to checkArea instead of
        // checkBdArea.
        Map<String, Object> param = new HashMap<>();
        param.put("enterprise", enterpriseBean);
        HttpManager.getInstance().requestWithResult(
                service.checkArea(HttpRequestFactory.newRequest(param)),
                observer);
    }

    /*提交地推信息*/
    public void submitPromotion(EnterpriseDetailInfo promotion,
                                BaseObserver<Object> observer) {
        // Uses the same enterpriseGroundPromotion key as submitEnterpriseWithPromotion, but sends
        // it alone.
        Map<String, Object> params = new HashMap<>();
        params.put("enterpriseGroundPromotion", promotion);
        HttpManager.getInstance().requestWithResult(
                service.submitGroundPromotion(HttpRequestFactory.newRequest(params)), observer);
    }
}
