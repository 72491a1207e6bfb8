package com.velroza.yxb.bean.http;

import java.util.List;

/**
 * One city of a data permission save request, with the ids of its selected districts.
 */
public class SaveCityInfo {
    private int cityId;
    private List<Integer> regionIdList;

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setRegionIdList(List<Integer> regionIdList) {
        this.regionIdList = regionIdList;
    }
}
