/*
 * Holds the shared parameters of a request: app, system, device and session token. Every member is
 * a setter, so nothing here reads the values; they leave the object only reflectively, as when it
 * is serialized.
 */
package com.velroza.yxb.bean.http;

/**
 * 请求公共参数
 */
public class Head {

    /**
     * appId and https are ints and stay 0 when never set; every string field stays null until it
     * is set.
     */
    private int appId;
    private String appVersion;
    private String imei;
    private String sysType;
    private String sysVersion;
    private String deviceName;
    private String deviceProduct;
    private int https;
    private String sn;
    private String token;

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setSysType(String sysType) {
        this.sysType = sysType;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceProduct(String deviceProduct) {
        this.deviceProduct = deviceProduct;
    }

    public void setHttps(int https) {
        this.https = https;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
