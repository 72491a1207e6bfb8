package com.velroza.yxb.bean.http;

/**
 * One role a new member can be given.
 */
public class RoleInfoBean {

    private int roleId;
    private String roleName;

    public int getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }
}
