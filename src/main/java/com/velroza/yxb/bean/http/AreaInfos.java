package com.velroza.yxb.bean.http;

/**
 * One district of a city in the data permission lists. isSelected is 1 when the user may view it.
 */
public class AreaInfos {
    private int regionId;
    private String regionName;
    private int isSelected;

    public int getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
