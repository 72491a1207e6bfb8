package com.velroza.yxb.bean.http;

/**
 * One order status tab: name is sent back as oStatus, value is its order count.
 */
public class OrderStatusInfo {

    private String name;
    private String desc;
    private int value;
    private int index;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public int getValue() {
        return value;
    }

    public int getIndex() {
        return index;
    }
}
