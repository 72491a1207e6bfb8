package com.velroza.yxb.biz.messagecenter.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.velroza.yxb.bean.http.HttpRequest;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.bean.http.MessageCategory;
import com.velroza.yxb.bean.http.MessageInfo;
import com.velroza.yxb.bean.http.Pagination;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 消息中心接口
 */

public interface MessageCenterApi {

    /**
     * 获取未读消息总数接口
     */
    @POST("ground/messageCenter/unreadMessageCount")
    Observable<HttpResult<Integer>> unreadCount(@Body HttpRequest param);


    /**
     * 网络请求获取消息类型列表
     */
    @POST("ground/messageCenter/getMessageCategoryList")
    Observable<HttpResult<List<MessageCategory>>> categoryList(@Body HttpRequest param);

    /**
     * 获取用户消息列表接口
     *
     * @return 消息列表
     */
    @POST("ground/messageCenter/getMessageList")
    Observable<HttpResult<Pagination<MessageInfo>>> messageList(@Body HttpRequest<Map<String, Integer>> pageRequest);

    /**
     * 消息中心读取过消息，消息被更新成已读消息
     */
    @POST("ground/messageCenter/readMessage")
    Observable<HttpResult> readMessage(@Body HttpRequest<Map<String, Integer>> request);

    /**
     * 删除消息接口
     */
    @POST("ground/messageCenter/deleteMessage")
    Observable<HttpResult> deleteMessage(@Body HttpRequest<Map<String, Integer>> request);

    /**
     * 上传推送 regId 接口
     */
    @POST("ground/messageCenter/insertRegId")
    Observable<HttpResult> insertRegId(@Body HttpRequest<Map<String, String>> request);
}
