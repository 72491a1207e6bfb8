package com.velroza.yxb.bean.http;

/**
 * A city of a withdrawal bank province.
 */
public class BankCityInfo {
    private String cityCode;
    private String cityName;

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }
}
