package com.velroza.yxb.bean.http;

/**
 * Login credentials posted to ground/user/login, with the push registration id of this device.
 */
public class AccountInfoBean {
    private String account;
    private String password;
    private String regId;

    public AccountInfoBean(String account, String password, String regId) {
        this.account = account;
        this.password = password;
        this.regId = regId;
    }
}
