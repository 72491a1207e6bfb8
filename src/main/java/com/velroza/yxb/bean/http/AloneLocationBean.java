/*
 * Holds the user's area on three levels, province, city and region, each as a numeric id with its
 * display name.
 */
package com.velroza.yxb.bean.http;

/**
 * The area the current user belongs to.
 */
public class AloneLocationBean {

    /**
     * If the reply leaves out a field, it keeps its Java default: 0 for an id, null for a name.
     */
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private int regionId;
    private String regionName;

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }
}
