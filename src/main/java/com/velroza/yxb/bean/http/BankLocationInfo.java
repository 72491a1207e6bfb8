package com.velroza.yxb.bean.http;

/**
 * A province or city row in the bank area picker. locationCode holds the numeric code as text.
 */
public class BankLocationInfo {
    private String locationName;
    private String locationCode;

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }
}
