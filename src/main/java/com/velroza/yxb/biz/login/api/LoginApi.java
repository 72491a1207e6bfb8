package com.velroza.yxb.biz.login.api;

import c.c.Body;
import c.c.POST;

import com.velroza.yxb.bean.http.AccountInfoBean;
import com.velroza.yxb.bean.http.CityInfo;
import com.velroza.yxb.bean.http.FlagBean;
import com.velroza.yxb.bean.http.HttpRequest;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.bean.http.RegisterInfo;
import com.velroza.yxb.bean.http.TokenInfoBean;
import com.velroza.yxb.bean.http.UserInfo;

import io.a.Observable;

import java.util.List;
import java.util.Map;

/**
 * Login and registration endpoints. Each call posts an HttpRequest envelope as the body and gets
 * back the server's HttpResult wrapper.
 */
public interface LoginApi {

    /**
     * The repository stores the token from this result before it requests the user profile.
     */
    @POST(a = "ground/user/login")
    Observable<HttpResult<TokenInfoBean>> login(@Body HttpRequest<AccountInfoBean> request);

    @POST(a = "ground/user/getUser")
    Observable<HttpResult<UserInfo>> getUser(@Body HttpRequest request);

    @POST(a = "ground/user/getUserByUid")
    Observable<HttpResult<UserInfo>> getUserByUid(@Body HttpRequest<Map<String, Integer>> request);

    /**
     * The repository sends a message code only when this check reports success.
     */
    @POST(a = "ground/user/checkRegisterUserMobileExist")
    Observable<HttpResult<Object>> checkRegisterUserMobileExist(@Body HttpRequest<Map<String, String>> request);

    @POST(a = "ground/user/sendMsgCode")
    Observable<HttpResult> sendMsgCode(@Body HttpRequest<Map<String, String>> request);

    @POST(a = "ground/user/checkUserMsgCode")
    Observable<HttpResult> checkUserMsgCode(@Body HttpRequest<Map<String, String>> request);

    /**
     * During registration, saveUserInfo runs only when this result is a success.
     */
    @POST(a = "ground/user/checkUserMobileExist")
    Observable<HttpResult<UserInfo>> checkUserMobileExist(@Body HttpRequest<Map<String, String>> request);

    @POST(a = "ground/user/findProvince")
    Observable<HttpResult<List<CityInfo>>> findProvince(@Body HttpRequest request);

    @POST(a = "ground/user/saveUserInfo")
    Observable<HttpResult<TokenInfoBean>> saveUserInfo(@Body HttpRequest<RegisterInfo> request);

    @POST(a = "ground/user/updatePasswordNotLogin")
    Observable<HttpResult> updatePasswordNotLogin(@Body HttpRequest<Map<String, String>> request);

    @POST(a = "ground/user/checkPassword")
    Observable<HttpResult<FlagBean>> checkPassword(@Body HttpRequest<Map<String, String>> request);

}
