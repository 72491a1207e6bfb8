package com.velroza.yxb.bean.http;

/**
 * One row of the cash flow: ioType 1 is an income, 2 a withdrawal. amount is the amount as text,
 * createTime milliseconds since the epoch.
 */
public class IncomeDetail {
    private String amount;
    private int ioType;
    private String itemName;
    private String taskDetailName;
    private long createTime;

    public String getAmount() {
        return amount;
    }

    public int getIoType() {
        return ioType;
    }

    public String getItemName() {
        return itemName;
    }

    public String getTaskDetailName() {
        return taskDetailName;
    }

    public long getCreateTime() {
        return createTime;
    }
}
