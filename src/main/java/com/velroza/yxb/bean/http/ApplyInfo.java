/*
 * Holds one row of a page of audit tasks: the task id, title, application number and time.
 * ApplyResult holds a list of these.
 */
package com.velroza.yxb.bean.http;

/**
 * One audit task of the apply list.
 */
public class ApplyInfo {

    private int taskId;
    private String title;
    private String applyNo;
    private long applyTime;

    public int getTaskId() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public long getApplyTime() {
        return applyTime;
    }
}
