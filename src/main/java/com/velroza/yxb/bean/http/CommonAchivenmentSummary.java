/*
 * Three public double fields with no accessors, each zero until assigned directly.
 */
package com.velroza.yxb.bean.http;

public class CommonAchivenmentSummary {
    public double currentMonthData;
    public double lastMonthData;
    public double otherData;
}
