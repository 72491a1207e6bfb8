package com.velroza.yxb.bean.http;

/**
 * Withdrawal state of a user: the amount that can be withdrawn, the amount being paid out,
 * whether a withdrawal is allowed now (canWithDraw 0 = no) and whether a bank card is bound
 * (bindCard 1 = yes). withDrawConditionDesc is the url of the withdrawal rules page.
 */
public class AntWithDrawalInfo {
    private double availableAmount;
    private double receivingAmount;
    private int canWithDraw;
    private int bindCard;
    private String withDrawConditionDesc;

    public double getAvailableAmount() {
        return availableAmount;
    }

    public double getReceivingAmount() {
        return receivingAmount;
    }

    public int getCanWithDraw() {
        return canWithDraw;
    }

    public int getBindCard() {
        return bindCard;
    }

    public String getWithDrawConditionDesc() {
        return withDrawConditionDesc;
    }
}
