package com.velroza.yxb.bean.http;

/**
 * Reply of ground/user/checkPassword. flag "1" means the password is right.
 */
public class FlagBean {
    private String flag;

    public String getFlag() {
        return flag;
    }
}
