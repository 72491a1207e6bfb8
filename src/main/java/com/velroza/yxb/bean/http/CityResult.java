/*
 * Top of a three-level tree: CityResult holds CityInfos entries, each of which holds AreaInfos
 * entries, with counts stored at the top and city levels.
 */
package com.velroza.yxb.bean.http;

import java.util.List;

public class CityResult {
    private int cityCount;
    /**
     * Set independently of the nested lists, and nothing here keeps it equal to the sum of each
     * city's regionCount.
     */
    private int regionCount;
    private List<CityInfos> cityDataPermDetailList;

    public int getCityCount() {
        return cityCount;
    }

    public void setCityCount(int cityCount) {
        this.cityCount = cityCount;
    }

    public int getRegionCount() {
        return regionCount;
    }

    public void setRegionCount(int regionCount) {
        this.regionCount = regionCount;
    }

    public List<CityInfos> getCityDataPermDetailList() {
        return cityDataPermDetailList;
    }

    public void setCityDataPermDetailList(List<CityInfos> cityDataPermDetailList) {
        this.cityDataPermDetailList = cityDataPermDetailList;
    }
}
