/*
 * Carries an error code alongside the message shown to the user.
 */
package com.velroza.yxb.http;

/**
 * @description: API响应异常
 */
public class ApiException extends Exception {

    private int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
