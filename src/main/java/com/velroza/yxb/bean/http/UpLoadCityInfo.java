/*
 * A write-only request body: the caller sets the user, the province and one SaveCityInfo per city,
 * each listing its chosen district ids.
 */
package com.velroza.yxb.bean.http;

import java.util.List;

/**
 * Body of the province data permission save request.
 */
public class UpLoadCityInfo {
    private int userId;
    private int provinceId;
    private List<SaveCityInfo> cityDataPermSaveList;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    /**
     * The list is kept by reference, not copied, so later changes to it show up in this body.
     */
    public void setCityDataPermSaveList(List<SaveCityInfo> cityDataPermSaveList) {
        this.cityDataPermSaveList = cityDataPermSaveList;
    }
}
