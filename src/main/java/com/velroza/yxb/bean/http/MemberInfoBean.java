/*
 * A read-only member row that is filled reflectively from a reply, since it has no setters. The
 * location arrives as three separate names (province, city and region), and unset strings stay
 * null.
 */
package com.velroza.yxb.bean.http;

/**
 * One full-time member found by the member search.
 */
public class MemberInfoBean {

    private int userId;
    private String userFullName;
    private String userMobile;
    private String roleName;
    private String provinceName;
    private String cityName;
    private String regionName;

    public int getUserId() {
        return userId;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getRegionName() {
        return regionName;
    }
}
