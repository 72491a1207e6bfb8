/*
 * Holds one promoted-member row: its association type, item name, operator, creation time and due
 * time. Every field but dueTime has a setter, so dueTime comes only from the data that fills the
 * object.
 */
package com.velroza.yxb.bean.http;

/**
 * One promoted member in the performance lists. Times are epoch milliseconds.
 */
public class AchiveMemberInfo {

    private int associateType;
    private long createTime;
    /**
     * A getter and no setter: code can read this value but not change it.
     */
    private long dueTime;
    private String itemName;
    private String operUserName;

    public int getAssociateType() {
        return associateType;
    }

    public void setAssociateType(int associateType) {
        this.associateType = associateType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getDueTime() {
        return dueTime;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getOperUserName() {
        return operUserName;
    }

    public void setOperUserName(String operUserName) {
        this.operUserName = operUserName;
    }
}
