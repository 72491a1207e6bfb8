package com.velroza.yxb.bean.http;

/**
 * User or province summary: the member task and the goods task.
 */
public class AchivementSummary {

    private TaskAchievementSummary memberSummary;
    private TaskAchievementSummary goodSummary;

    public TaskAchievementSummary getMemberSummary() {
        return memberSummary;
    }

    public TaskAchievementSummary getGoodSummary() {
        return goodSummary;
    }
}
