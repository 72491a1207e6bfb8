/*
 * Collects the personal center HTTP calls that the view models in this package use for share
 * config, name, mobile, feedback, message switches and balance. Each view model creates its own
 * wrapper, and results reach the BaseObserver passed in by the caller.
 */
package com.velroza.yxb.biz.personalcenter.repository;

import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.http.HttpManager;
import com.velroza.yxb.bean.http.AppShareConfig;
import com.velroza.yxb.bean.http.MessageInfoBean;
import com.velroza.yxb.util.HttpRequestFactory;

import java.util.HashMap;
import java.util.List;

/**
 * Thin wrapper over api.PersonalCenterApi. Each call puts its arguments into a map under the
 * server's field names, wraps the map with HttpRequestFactory.newRequest, and hands the call and
 * observer to HttpManager.
 */
public class PersonalCenterApi {
    /**
     * Created once in the constructor from HttpManager and reused by every method.
     */
    private com.velroza.yxb.biz.personalcenter.api.PersonalCenterApi service;

    public PersonalCenterApi() {
        service = HttpManager.getInstance().create(com.velroza.yxb.biz.personalcenter.api.PersonalCenterApi.class);
    }

    public void getShareConfig(String moneyNum, final BaseObserver<List<AppShareConfig>> observer) {
        HashMap<String, String> map = new HashMap<>();
        // moneyNum can be null: ShareViewModel passes null before its first balance load, and
        // HashMap accepts null values.
        map.put("moneyNum", moneyNum);
        HttpManager.getInstance().requestWithResult(service.getShareConfig(HttpRequestFactory.newRequest(map)),
                observer);
    }

    public void updateUserName(String userName, final BaseObserver<Object> observer) {
        HashMap<String, String> map = new HashMap<>();
        // userFullName is the only field sent to updateUser, so the request carries nothing else
        // about the user.
        map.put("userFullName", userName);
        HttpManager.getInstance().requestWithResult(service.updateUser(HttpRequestFactory.newRequest(map)), observer);
    }

    public void updatePassword(String password, final BaseObserver<Object> observer) {
        HashMap<String, String> map = new HashMap<>();
        map.put("newPassword", password);
        HttpManager.getInstance().requestWithResult(service.updatePassword(HttpRequestFactory.newRequest(map)),
                observer);
    }

    public void updateMobile(String mobile, final BaseObserver<Object> observer) {
        HashMap<String, String> map = new HashMap<>();
        map.put("newMobile", mobile);
        HttpManager.getInstance().requestWithResult(service.updateMobile(HttpRequestFactory.newRequest(map)), observer);
    }

    public void submitFeedback(String content, String phone, final BaseObserver<Object> observer) {
        HashMap<String, String> map = new HashMap<>();
        map.put("feedbackText", content);
        // The phone comes from FeedbackViewModel, which reads it from the stored UserInfo.
        map.put("contactPhone", phone);
        HttpManager.getInstance().requestWithResult(service.submitFeedback(HttpRequestFactory.newRequest(map)),
                observer);
    }

    public void loadMessageSettings(final BaseObserver<List<MessageInfoBean>> observer) {
        // The no-argument newRequest is used because this request carries no fields.
        HttpManager.getInstance().requestWithResult(service.getMessageReceiveSettings(HttpRequestFactory.newRequest()),
                observer);
    }

    public void updateMessageSwitch(int systemState, int adState, final BaseObserver<Object> observer) {
        // This map holds Integer values; MessageSettingViewModel.saveSettings passes 1 for on and
        // 0 for off.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("systemMessageIsOpen", systemState);
        map.put("advertiseMessageIsOpen", adState);
        HttpManager.getInstance().requestWithResult(service.setMessageReceiveSettings(HttpRequestFactory.newRequest(map)), observer);
    }

    public void getBalance(int userId, final BaseObserver<Double> observer) {
        // The user id comes from the stored UserInfo. The amount arrives as a Double, which
        // ShareViewModel formats and treats as 0 when null.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("userId", userId);
        HttpManager.getInstance().requestWithResult(service.getPayAllAmount(HttpRequestFactory.newRequest(map)), observer);
    }
}
