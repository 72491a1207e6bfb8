package com.velroza.yxb.bean.http;

/**
 * A bank the user can pick when binding a card.
 */
public class BankInfoBean {
    private String bankCode;
    private String bankName;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }
}
