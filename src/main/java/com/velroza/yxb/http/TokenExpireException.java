/*
 * Signals an expired user credential and keeps the server's code for the error mapper to pass on.
 */
package com.velroza.yxb.http;

/**
 * @description: 用户凭证过期
 */
public class TokenExpireException extends Exception {

    private int code;

    public TokenExpireException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode(){
        return code;
    }
}
