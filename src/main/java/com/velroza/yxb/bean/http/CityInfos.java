/*
 * Per-city record of the kind held in CityResult's list. It carries an id, a name, a region count,
 * an int isAllSelected flag and a list of AreaInfos, and every field is mutable through plain
 * accessors.
 */
package com.velroza.yxb.bean.http;

import java.util.List;

public class CityInfos {
    private int cityId;
    private String cityName;
    private int regionCount;
    /**
     * Held as an int rather than a boolean, and zero until set.
     */
    private int isAllSelected;
    /**
     * Null until set. The getter returns the stored list itself, so changes made through it change
     * this object.
     */
    private List<AreaInfos> regionDataPermDetailList;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getRegionCount() {
        return regionCount;
    }

    public void setRegionCount(int regionCount) {
        this.regionCount = regionCount;
    }

    public int getIsAllSelected() {
        return isAllSelected;
    }

    public void setIsAllSelected(int isAllSelected) {
        this.isAllSelected = isAllSelected;
    }

    public List<AreaInfos> getRegionDataPermDetailList() {
        return regionDataPermDetailList;
    }

    public void setRegionDataPermDetailList(List<AreaInfos> regionDataPermDetailList) {
        this.regionDataPermDetailList = regionDataPermDetailList;
    }
}
