package com.velroza.yxb.bean.http;

/**
 * Enterprise key fields sent for the area checks. The fields keep the server names eid,
 * eprovince and ecity; the setters are seteId, seteProvince and seteCity.
 */
public class EnterpriseBean {
    private String eid;
    private String eprovince;
    private String ecity;

    public void seteId(String eid) {
        this.eid = eid;
    }

    public void seteProvince(String eprovince) {
        this.eprovince = eprovince;
    }

    public void seteCity(String ecity) {
        this.ecity = ecity;
    }
}
