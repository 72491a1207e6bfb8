/*
 * Public-field holder with three CommonAchivenmentSummary references, which stay null until
 * assigned, plus current-month totals and enterprise and user counts.
 */
package com.velroza.yxb.bean.http;

public class ProvinceAchivenmentSummary {
    public CommonAchivenmentSummary accountSummary;

    public CommonAchivenmentSummary orderCountSummary;

    public CommonAchivenmentSummary totalPriceSummary;

    public double currentMonthOrderTotalPrice;

    public int currentMonthTradeAccount;

    public int enterpriseCount;

    public int userCount;
}
