/*
 * Declares the server's user endpoints as Retrofit POST calls. Each takes an HttpRequest body and
 * returns an RxJava Observable of an HttpResult envelope. LoginRepository creates the service from
 * this interface and chains some calls with flatMap, for example login followed by getUser, or a
 * mobile check followed by sendMsgCode.
 */
package com.velroza.yxb.biz.login.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.velroza.yxb.bean.http.AccountInfoBean;
import com.velroza.yxb.bean.http.CityInfo;
import com.velroza.yxb.bean.http.FlagBean;
import com.velroza.yxb.bean.http.HttpRequest;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.bean.http.RegisterInfo;
import com.velroza.yxb.bean.http.TokenInfoBean;
import com.velroza.yxb.bean.http.UserInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface LoginApi {

    @POST("ground/user/login")
    Observable<HttpResult<TokenInfoBean>> login(@Body HttpRequest<AccountInfoBean> request);

    @POST("ground/user/getUser")
    Observable<HttpResult<UserInfo>> getUser(@Body HttpRequest request);

    @POST("ground/user/getUserByUid")
    Observable<HttpResult<UserInfo>> getUserByUid(@Body HttpRequest<Map<String, Integer>> request);

    @POST("ground/user/checkRegisterUserMobileExist")
    Observable<HttpResult<Object>> checkRegisterUserMobileExist(@Body HttpRequest<Map<String, String>> request);

    @POST("ground/user/sendMsgCode")
    Observable<HttpResult> sendMsgCode(@Body HttpRequest<Map<String, String>> request);

    @POST("ground/user/checkUserMsgCode")
    Observable<HttpResult> checkUserMsgCode(@Body HttpRequest<Map<String, String>> request);

    @POST("ground/user/checkUserMobileExist")
    Observable<HttpResult<UserInfo>> checkUserMobileExist(@Body HttpRequest<Map<String, String>> request);

    @POST("ground/user/findProvince")
    Observable<HttpResult<List<CityInfo>>> findProvince(@Body HttpRequest request);

    @POST("ground/user/saveUserInfo")
    Observable<HttpResult<TokenInfoBean>> saveUserInfo(@Body HttpRequest<RegisterInfo> request);

    @POST("ground/user/updatePasswordNotLogin")
    Observable<HttpResult> updatePasswordNotLogin(@Body HttpRequest<Map<String, String>> request);

    @POST("ground/user/checkPassword")
    Observable<HttpResult<FlagBean>> checkPassword(@Body HttpRequest<Map<String, String>> request);

}
