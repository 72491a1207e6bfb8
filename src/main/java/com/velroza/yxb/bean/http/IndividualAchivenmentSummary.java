/*
 * Keeps one person's achievement figures and three shared summaries in public fields, with no
 * accessors.
 */
package com.velroza.yxb.bean.http;

public class IndividualAchivenmentSummary {
    public double currentMonthOrderTotalPrice;//月开单总额
    public int currentMonthTradeAccount;//有效客户
    public int enterpriseCount;//掌握客户数量
    public double substituting;//代采百分比
    public CommonAchivenmentSummary accountSummary;
    public CommonAchivenmentSummary orderCountSummary;
    public CommonAchivenmentSummary totalPriceSummary;
}
