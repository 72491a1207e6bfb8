/*
 * Holds the access token and its refresh token as two independent, settable strings; nothing here
 * checks that they belong together or are non-null.
 */
package com.velroza.yxb.bean.http;

/**
 * 登录凭证
 */
public class TokenInfoBean {

    private String token;
    private String refreshToken;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
