package com.velroza.yxb.bean.http;

import java.util.List;

/**
 * One page of the operators a member can be replaced by.
 */
public class RunPeopleResult {

    private int userCount;
    private List<UserInfo> userList;

    public int getUserCount() {
        return userCount;
    }

    public List<UserInfo> getUserList() {
        return userList;
    }
}
