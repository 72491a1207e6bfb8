/*
 * Wraps the LoginApi calls: it builds each request body through HttpRequestFactory and passes the
 * resulting Observable to HttpManager along with the caller's BaseObserver. request is used where
 * the observer takes the HttpResult itself, and requestWithResult where it takes a payload type.
 * Three flows chain calls with flatMap. Login stores the token, then fetches the user.
 * checkRegisterAndSendCode checks the mobile, then sends a code. Register checks the mobile, saves
 * the user info, stores the returned token and fetches the user. In each chain, a step that is not
 * a success becomes an ApiException carrying the server's code and message, and the calls after it
 * do not run.
 */
package com.velroza.yxb.biz.login.repository;

import android.content.Context;

import com.velroza.yxb.YXBApplication;
import com.velroza.yxb.biz.login.api.LoginApi;
import com.velroza.yxb.http.ApiException;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.http.HttpManager;
import com.velroza.yxb.bean.http.AccountInfoBean;
import com.velroza.yxb.bean.http.CityInfo;
import com.velroza.yxb.bean.http.FlagBean;
import com.velroza.yxb.bean.http.HttpRequest;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.bean.http.RegisterInfo;
import com.velroza.yxb.bean.http.TokenInfoBean;
import com.velroza.yxb.bean.http.UserInfo;
import com.velroza.yxb.prefs.TokenPreference;
import com.velroza.yxb.util.HttpRequestFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginRepository {

    private LoginApi api;

    public LoginRepository() {
        // Each repository instance creates its own service from the shared HttpManager.
        api = HttpManager.getInstance().create(LoginApi.class);
    }

    public void login(Context context, AccountInfoBean requestInfo, BaseObserver<UserInfo> observer) {
        HttpRequest<AccountInfoBean> request = HttpRequestFactory.newRequest(requestInfo);
        Observable<HttpResult<TokenInfoBean>> observable = api.login(request);
        // The observer is typed for UserInfo because the flatMap replaces the token reply with the
        // getUser reply.
        HttpManager.getInstance().requestWithResult(observable.flatMap(result -> handleLoginResult(context, result)), observer);
    }

    private ObservableSource handleLoginResult(Context context, HttpResult<TokenInfoBean> result) {
        if (result.isSuccess()) {
            // The token is stored before the getUser request is created.
            new TokenPreference(context)
                    .saveToken(result.getData());
            // The raw ObservableSource return type lets this method return either the getUser
            // stream or an error stream.
            return api.getUser(HttpRequestFactory.newRequest());
        } else {
            return Observable.error(new ApiException(result.getCode(), result.getMessage()));
        }
    }

    public void getUser(BaseObserver<UserInfo> observer) {
        HttpManager.getInstance().requestWithResult(api.getUser(HttpRequestFactory.newRequest()), observer);
    }

    public void getUserByUid(int uid, BaseObserver<UserInfo> observer) {
        Map<String, Integer> map = new HashMap<>();
        // Sent as a map with the single key "uid".
        map.put("uid", uid);
        HttpManager.getInstance().requestWithResult(api.getUserByUid(HttpRequestFactory.newRequest(map)), observer);
    }
    /**
     * 给手机发送验证码
     */
    public void sendMsgCode(String mobile, String type, BaseObserver<HttpResult> observer) {
        // The map holds only "mobile" and "type", and the call goes through request, so the
        // observer gets the raw HttpResult.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", type);
        HttpManager.getInstance().request(api.sendMsgCode(HttpRequestFactory.newRequest(map)), observer);
    }

    public void checkMobileExist(String mobile, BaseObserver<Object> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        HttpManager.getInstance().requestWithResult(api.checkRegisterUserMobileExist(HttpRequestFactory.newRequest(map)), observer);
    }

    public void checkRegisterAndSendCode(String mobile, String type, BaseObserver<HttpResult> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", type);
        // Built once and reused by sendCodeIfSuccess, so both calls carry the same mobile and
        // type.
        HttpRequest<Map<String, String>> request = HttpRequestFactory.newRequest(map);
        Observable<HttpResult> observable = api.checkRegisterUserMobileExist(request)
                .subscribeOn(Schedulers.io())
                .flatMap(result -> sendCodeIfSuccess(request, result));
        HttpManager.getInstance().request(observable, observer);
    }

    private ObservableSource sendCodeIfSuccess(HttpRequest<Map<String, String>> request, HttpResult result) {
        if (result.isSuccess()) {
            return api.sendMsgCode(request);
        } else {
            // A failed existence check skips the send and reaches the observer as an error.
            return Observable.error(new ApiException(result.getCode(), result.getMessage()));
        }
    }

    /**
     * 校验验证码是否有效
     */
    public void verifyMsgCode(String mobile, String msgCode, BaseObserver<HttpResult> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("msgCode", msgCode);
        HttpManager.getInstance().request(api.checkUserMsgCode(HttpRequestFactory.newRequest(map)), observer);
    }

    public void getProvinces(BaseObserver<List<CityInfo>> observer) {
        HttpManager.getInstance().requestWithResult(api.findProvince(HttpRequestFactory.newRequest()), observer);
    }

    public void register(RegisterInfo info, BaseObserver<UserInfo> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", info.getMobile());
        // Only the mobile goes to the existence check; the full RegisterInfo is sent only in the
        // second step.
        Observable<HttpResult<UserInfo>> observable = api.checkUserMobileExist(HttpRequestFactory.newRequest(map))
                .subscribeOn(Schedulers.io())
                .flatMap(result -> saveUserInfoIfSuccess(info, result))
                .flatMap(result -> loginAfterRegister(result));
        HttpManager.getInstance().requestWithResult(observable, observer);
    }

    private ObservableSource<HttpResult<TokenInfoBean>> saveUserInfoIfSuccess(RegisterInfo info, HttpResult<UserInfo> result) {
        if (result.isSuccess()) {
            return api.saveUserInfo(HttpRequestFactory.newRequest(info));
        } else {
            return Observable.error(new ApiException(result.getCode(), result.getMessage()));
        }
    }

    private ObservableSource loginAfterRegister(HttpResult result) {
        if (result.isSuccess()) {
            // Uses the application context from YXBApplication because register takes no Context
            // parameter.
            new TokenPreference(YXBApplication.getInstance().getApplicationContext())
                    .saveToken((TokenInfoBean) result.getData());
            return api.getUser(HttpRequestFactory.newRequest());
        } else {
            return Observable.error(new ApiException(result.getCode(), result.getMessage()));
        }
    }

    public void resetPassword(String mobile, String newPassword, BaseObserver<HttpResult> observer) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        // Sent through request, so the observer receives the raw HttpResult and must check its
        // success flag itself.
        map.put("newPassword", newPassword);
        HttpManager.getInstance().request(api.updatePasswordNotLogin(HttpRequestFactory.newRequest(map)), observer);
    }

    public void checkPassword(String password, BaseObserver<FlagBean> observer) {
        HashMap<String, String> map = new HashMap<>();
        map.put("password", password);
        // The reply's payload is a FlagBean, which goes to the observer through requestWithResult.
        HttpManager.getInstance().requestWithResult(api.checkPassword(HttpRequestFactory.newRequest(map)), observer);
    }
}
