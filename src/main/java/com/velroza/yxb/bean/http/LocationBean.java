package com.velroza.yxb.bean.http;

/**
 * One province, city or region of the area picker.
 */
public class LocationBean {

    private int lid;
    private String lname;

    public int getLid() {
        return lid;
    }

    public String getLname() {
        return lname;
    }
}
