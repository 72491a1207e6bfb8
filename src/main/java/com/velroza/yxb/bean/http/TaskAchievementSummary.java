package com.velroza.yxb.bean.http;

/**
 * Task progress of one kind (members or goods) for the current month.
 */
public class TaskAchievementSummary {

    private double currentMonthKpiPercent;
    private double expectedQuantityCurrentMonth;
    private double quantityCurrentMonth;

    public double getCurrentMonthKpiPercent() {
        return currentMonthKpiPercent;
    }

    public double getExpectedQuantityCurrentMonth() {
        return expectedQuantityCurrentMonth;
    }

    public double getQuantityCurrentMonth() {
        return quantityCurrentMonth;
    }
}
