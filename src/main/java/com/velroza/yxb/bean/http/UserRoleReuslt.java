/*
 * A read-only wrapper around a RoleInfoBean list; roleList stays null when it is never filled.
 */
package com.velroza.yxb.bean.http;

import java.util.List;

/**
 * The roles in use.
 */
public class UserRoleReuslt {

    private List<RoleInfoBean> roleList;

    public List<RoleInfoBean> getRoleList() {
        return roleList;
    }
}
