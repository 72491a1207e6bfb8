/*
 * Holds the detail of one audit task: its id, title and application number, the type and time of
 * the application, the audit state and remark, and the enterprise's name and licence number. There
 * are no setters, so callers can only read it.
 */
package com.velroza.yxb.bean.http;

/**
 * 申请详情 (ApplyDetailResult 中的 detail): one audit task and the enterprise it is about.
 */
public class ApplyDetailIndfo {

    private int taskId;
    private String title;
    private String applyType;
    private String applyNo;
    private long applyTime;
    /** 0 待审核, 1 已驳回 */
    private int auditStatus;
    private String auditRemark;
    private String ename;
    private String elicenseNo;

    public int getTaskId() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    public String getApplyType() {
        return applyType;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public String getEname() {
        return ename;
    }

    public String getElicenseNo() {
        return elicenseNo;
    }
}
