/*
 * Holds one sold product row as the server sends it: the product's display details, when the order
 * was made, the benefit earned and who handled it. There are no setters, so callers can only read
 * it.
 */
package com.velroza.yxb.bean.http;

/**
 * One sold special product in the performance lists.
 */
public class AchieveGoodInfo {

    private String picUrl;
    private long orderCreateTime;
    /**
     * A plain double; MoneyFormatter can turn it into text with two decimals, rounded half up.
     */
    private double benifitAmount;
    private String goodName;
    private String manufacturer;
    private String specification;
    private int associateType;
    /**
     * The operator's name and the item name are shown as they are; a field missing from the reply
     * stays null.
     */
    private String operUserName;
    private String itemName;

    public String getPicUrl() {
        return picUrl;
    }

    public long getOrderCreateTime() {
        return orderCreateTime;
    }

    public double getBenifitAmount() {
        return benifitAmount;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getSpecification() {
        return specification;
    }

    public int getAssociateType() {
        return associateType;
    }

    public String getOperUserName() {
        return operUserName;
    }

    public String getItemName() {
        return itemName;
    }
}
