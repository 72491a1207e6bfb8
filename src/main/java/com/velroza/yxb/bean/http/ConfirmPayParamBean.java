package com.velroza.yxb.bean.http;

import java.util.List;

/**
 * Confirms the pending withdrawal shown to the user: hashCode and idList are sent back as
 * withDraw/toPayInfo returned them.
 */
public class ConfirmPayParamBean {
    private int userId;
    private String hashCode;
    private List<Integer> idList;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setHashCode(String hashCode) {
        this.hashCode = hashCode;
    }

    public void setIdList(List<Integer> idList) {
        this.idList = idList;
    }
}
