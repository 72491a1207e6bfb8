package com.velroza.yxb.bean.http;

/**
 * Registration data posted to ground/user/saveUserInfo: the verified mobile, the password, the
 * full name, the id of the chosen city and the phone entered on the form.
 */
public class RegisterInfo {
    private String mobile;
    private String password;
    private String userFullName;
    private String cityId;
    private String phone;

    public RegisterInfo(String mobile, String password, String userFullName, String cityId, String phone) {
        this.mobile = mobile;
        this.password = password;
        this.userFullName = userFullName;
        this.cityId = cityId;
        this.phone = phone;
    }

    public String getMobile() {
        return mobile;
    }
}
