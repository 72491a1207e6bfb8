package com.velroza.yxb.biz.messagecenter.api;

import c.c.o;

import com.velroza.yxb.bean.http.HttpRequest;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.bean.http.MessageCategory;
import com.velroza.yxb.bean.http.MessageInfo;
import com.velroza.yxb.bean.http.Pagination;

import io.a.e_2;

import java.util.List;
import java.util.Map;

/**
 * 消息中心接口
 */

public interface MessageCenterApi {

    /**
     * 获取未读消息总数接口
     */
    @o(a = "ground/messageCenter/unreadMessageCount")
    e_2<HttpResult<Integer>> unreadCount(@c.c.a_2 HttpRequest param);


    /**
     * 网络请求获取消息类型列表
     */
    @o(a = "ground/messageCenter/getMessageCategoryList")
    e_2<HttpResult<List<MessageCategory>>> categoryList(@c.c.a_2 HttpRequest param);

    /**
     * 获取用户消息列表接口
     *
     * @return 消息列表
     */
    @o(a = "ground/messageCenter/getMessageList")
    e_2<HttpResult<Pagination<MessageInfo>>> messageList(@c.c.a_2 HttpRequest<Map<String, Integer>> pageRequest);

    /**
     * 消息中心读取过消息，消息被更新成已读消息
     */
    @o(a = "ground/messageCenter/readMessage")
    e_2<HttpResult> readMessage(@c.c.a_2 HttpRequest<Map<String, Integer>> request);

    /**
     * 删除消息接口
     */
    @o(a = "ground/messageCenter/deleteMessage")
    e_2<HttpResult> deleteMessage(@c.c.a_2 HttpRequest<Map<String, Integer>> request);

    /**
     * 上传推送 regId 接口
     */
    @o(a = "ground/messageCenter/insertRegId")
    e_2<HttpResult> insertRegId(@c.c.a_2 HttpRequest<Map<String, String>> request);
}
