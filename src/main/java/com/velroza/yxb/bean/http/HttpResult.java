/*
 * A generic reply envelope: callers test code with isSuccess or isTokenExpire, then read message
 * or data, which is typed as T.
 */
package com.velroza.yxb.bean.http;

/**
 * 服务器返回的数据包装: code 为 200 表示成功, -200 表示凭证过期 (BaseObserver 据此重新登录)
 */
public class HttpResult<T> {

    public static final int CODE_SUCCESS = 200;
    public static final int CODE_TOKEN_EXPIRE = -200;

    private int code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    /**
     * Any code other than the two constants counts as neither; for example, 500 makes both methods
     * return false.
     */
    public boolean isTokenExpire() {
        return code == CODE_TOKEN_EXPIRE;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
