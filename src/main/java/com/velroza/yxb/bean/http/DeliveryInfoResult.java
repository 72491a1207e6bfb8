/*
 * Holds the logistics of one package: the carrier name, tracking number, a remark and the tracking
 * entries. Each entry is a nested row with its text and time.
 */
package com.velroza.yxb.bean.http;

import java.util.List;

/**
 * Logistics of one package: carrier, tracking number and the tracking entries.
 */
public class DeliveryInfoResult {

    private String logisticsNo;
    private String logisticsCompanyName;
    private String remark;
    /**
     * If the reply leaves this out, it stays null instead of an empty list.
     */
    private List<LogisticsDetial> logisticsDetails;

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public String getLogisticsCompanyName() {
        return logisticsCompanyName;
    }

    public String getRemark() {
        return remark;
    }

    public List<LogisticsDetial> getLogisticsDetails() {
        return logisticsDetails;
    }

    /**
     * One tracking entry; molTime is epoch milliseconds.
     */
    public static class LogisticsDetial {

        /**
         * The text of one tracking step; molTime gives when it happened.
         */
        private String molContent;
        private long molTime;

        public String getMolContent() {
            return molContent;
        }

        public long getMolTime() {
            return molTime;
        }

    }
}
