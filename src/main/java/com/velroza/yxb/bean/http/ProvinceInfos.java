package com.velroza.yxb.bean.http;

/**
 * One province of the user's data permissions, with the counts of cities and districts granted in it.
 */
public class ProvinceInfos {
    private int provinceId;
    private String provinceName;
    private int cityCount;
    private int regionCount;

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getCityCount() {
        return cityCount;
    }

    public int getRegionCount() {
        return regionCount;
    }
}
