/*
 * userList holds one page of rows, while totalCount is a separate count from the reply that is not
 * computed from the list.
 */
package com.velroza.yxb.bean.http;

import java.util.List;

/**
 * One page of the member search.
 */
public class MemberInfoResult {

    private int totalCount;
    private List<MemberInfoBean> userList;

    public int getTotalCount() {
        return totalCount;
    }

    public List<MemberInfoBean> getUserList() {
        return userList;
    }
}
