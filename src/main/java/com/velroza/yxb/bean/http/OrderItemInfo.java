package com.velroza.yxb.bean.http;

/**
 * One cell of the month order summary: the period and its amount or order count.
 */
public class OrderItemInfo {

    private String type;
    private CharSequence value;
    private String count;

    public OrderItemInfo(String type, CharSequence value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public CharSequence getValue() {
        return value;
    }

    public String getCount() {
        return count;
    }
}
