package com.velroza.yxb.bean.http;

import java.util.List;

/**
 * One page of audit tasks; count is the total over all pages.
 */
public class ApplyResult {

    private int count;
    private List<ApplyInfo> auditTaskList;

    public int getCount() {
        return count;
    }

    public List<ApplyInfo> getAuditTaskList() {
        return auditTaskList;
    }
}
