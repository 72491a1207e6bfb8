package com.velroza.yxb.bean.http;

/**
 * A province of the withdrawal bank location list.
 */
public class BankProvinceInfo {
    private String provinceCode;
    private String provinceName;

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
