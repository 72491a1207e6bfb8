/*
 * Wraps the message-center endpoints behind callback methods. Each one builds an HttpRequest with
 * HttpRequestFactory, puts its arguments into a small map body when it has any, passes the request
 * to the matching MessageCenterApi method, and hands the call plus the caller's BaseObserver to
 * HttpManager. Nothing is returned, so outcomes reach the observer only. The count, category and
 * page lookups go through requestWithResult, while marking read, deleting and the regId call go
 * through request with HttpResult observers.
 */
package com.velroza.yxb.biz.messagecenter.repository;

import com.velroza.yxb.bean.http.HttpRequest;
import com.velroza.yxb.biz.messagecenter.api.MessageCenterApi;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.bean.http.MessageCategory;
import com.velroza.yxb.bean.http.MessageInfo;
import com.velroza.yxb.bean.http.Pagination;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.http.HttpManager;
import com.velroza.yxb.util.HttpRequestFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageRepository {

    /**
     * Created once in the constructor from the shared HttpManager and reused by every method.
     */
    private MessageCenterApi api;

    public MessageRepository() {
        api = HttpManager.getInstance().create(MessageCenterApi.class);
    }

    public void getUnreadMessageCount(BaseObserver<Integer> observer) {
        HttpRequest request = HttpRequestFactory.newRequest();
        HttpManager.getInstance().requestWithResult(api.unreadCount(request), observer);
    }

    public void getMessageCategories(BaseObserver<List<MessageCategory>> observer) {
        HttpRequest request = HttpRequestFactory.newRequest();
        HttpManager.getInstance().requestWithResult(api.categoryList(request), observer);
    }

    /**
     * Sends categoryId, pageIndex and pageSize as integer body keys; MessageListViewModel calls it
     * with a page size of 10 and page numbers starting at 1.
     */
    public void getMessagePage(int categoryId, int pageIndex, int pageSize,
                               BaseObserver<Pagination<MessageInfo>> observer) {
        Map<String, Integer> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);

        HttpRequest<Map<String, Integer>> request = HttpRequestFactory.newRequest(map);
        HttpManager.getInstance().requestWithResult(api.messageList(request), observer);
    }

    public void markMessageRead(int messageId, BaseObserver<HttpResult> observer) {
        Map<String, Integer> map = new HashMap<>();
        map.put("messageId", messageId);

        HttpRequest<Map<String, Integer>> request = HttpRequestFactory.newRequest(map);
        HttpManager.getInstance().request(api.readMessage(request), observer);
    }

    public void deleteMessage(int messageId, BaseObserver<HttpResult> observer) {
        Map<String, Integer> map = new HashMap<>();
        map.put("messageId", messageId);

        HttpRequest<Map<String, Integer>> request = HttpRequestFactory.newRequest(map);
        HttpManager.getInstance().request(api.deleteMessage(request), observer);
    }

    /**
     * Sends regId under the body key "regId" through api.insertRegId; a null regId is still put
     * into the map as is.
     */
    public void unregisterPush(String regId, BaseObserver<HttpResult> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("regId", regId);

        HttpRequest<Map<String, String>> request = HttpRequestFactory.newRequest(map);
        HttpManager.getInstance().request(api.insertRegId(request), observer);
    }

}
