/*
 * A generic request envelope that pairs a business body of type T with the shared Head and a sign
 * string; all three are plain get/set fields with no checks.
 */
package com.velroza.yxb.bean.http;

/**
 * 发往服务器的请求包装: head 公共参数, body 业务参数, sign 签名
 */
public class HttpRequest<T> {

    private Head head;
    private T body;
    private String sign;

    public Head getHead() {
        return head;
    }

    public void setHead(Head head) {
        this.head = head;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
