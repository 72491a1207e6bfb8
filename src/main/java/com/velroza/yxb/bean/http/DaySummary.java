/*
 * One day's totals: a long date plus a double quantity, an int quantityCount and a double
 * queAmount, each with a plain getter and setter.
 */
package com.velroza.yxb.bean.http;

public class DaySummary {


    /**
     * Stored as a long with no unit enforced here, and zero until set.
     */
    private long    date;
    private double  quantity;
    private int     quantityCount;
    private double  queAmount;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public int getQuantityCount() {
        return quantityCount;
    }

    public void setQuantityCount(int quantityCount) {
        this.quantityCount = quantityCount;
    }

    public double getQueAmount() {
        return queAmount;
    }

    public void setQueAmount(double queAmount) {
        this.queAmount = queAmount;
    }
}
