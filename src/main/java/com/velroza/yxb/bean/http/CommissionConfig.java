/*
 * Mutable description of an earnings setting: a title, a unit, an int type, a double value and a
 * String id. It is Serializable and serves as the earnings field of both DistrictGoodsVO and
 * EarningsProductVoBean.
 */
package com.velroza.yxb.bean.http;

import java.io.Serializable;

public class CommissionConfig implements Serializable {
    private String  earningsTitle;
    private String  earningsUnit;
    private int     earningsType;
    /**
     * A double, so decimal values such as 0.1 are stored as binary approximations, and exact money
     * sums need care.
     */
    private double  earningsValue;
    private String  id;


    public String getEarningsTitle() {
        return earningsTitle;
    }

    public void setEarningsTitle(String earningsTitle) {
        this.earningsTitle = earningsTitle;
    }

    public String getEarningsUnit() {
        return earningsUnit;
    }

    public void setEarningsUnit(String earningsUnit) {
        this.earningsUnit = earningsUnit;
    }

    public int getEarningsType() {
        return earningsType;
    }

    public void setEarningsType(int earningsType) {
        this.earningsType = earningsType;
    }

    public double getEarningsValue() {
        return earningsValue;
    }

    public void setEarningsValue(double earningsValue) {
        this.earningsValue = earningsValue;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
