/*
 * A read-only progress reply for one task that holds a quantity pair, an amount pair and the text
 * of the finish condition.
 */
package com.velroza.yxb.bean.http;

/**
 * Progress of one task. progressStandardType 1 counts a quantity, 2 an amount.
 */
public class TaskInfoResult {
    /**
     * For type 1, compare actualQuantity with expectedQuantity; for type 2, compare actualAmount
     * with expectedAmount. For example, 30 of 100 is 30 percent.
     */
    private int progressStandardType;
    private String finishConditionDiscription;
    private int actualQuantity;
    private int expectedQuantity;
    private double actualAmount;
    private double expectedAmount;

    public int getProgressStandardType() {
        return progressStandardType;
    }

    public String getFinishConditionDiscription() {
        return finishConditionDiscription;
    }

    public int getActualQuantity() {
        return actualQuantity;
    }

    public int getExpectedQuantity() {
        return expectedQuantity;
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public double getExpectedAmount() {
        return expectedAmount;
    }
}
