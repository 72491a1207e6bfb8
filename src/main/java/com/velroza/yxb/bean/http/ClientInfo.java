/*
 * Holds summary figures for a set of customers together with a list of per-enterprise Info
 * records, all as plain mutable fields. Every summary value, including counts and amounts, is
 * stored as a String, so any arithmetic or sorting needs parsing first. The nested Info records
 * likewise keep their monthly amounts and order numbers as Strings, while eid and estatus are
 * ints. The class does no computation or validation; each value is whatever its setter last
 * received, and null until set.
 */
package com.velroza.yxb.bean.http;

import java.util.List;

/**
 * 我的客户
 */
public class ClientInfo {

    /**
     * A String, not an int: a value such as "12" must be parsed before use as a number, and it may
     * be null.
     */
    private String customersCount;
    private String traderAmount;
    private String traderOrderNumber;
    private String traderUserNumber;
    private String unTraderUserNumber;
    /**
     * Null until set. getBizEnterpriseList returns this same list, not a copy.
     */
    private List<Info> bizEnterpriseList;

    public String getCustomersCount() {
        return customersCount;
    }

    public void setCustomersCount(String customersCount) {
        this.customersCount = customersCount;
    }

    public String getTraderAmount() {
        return traderAmount;
    }

    public void setTraderAmount(String traderAmount) {
        this.traderAmount = traderAmount;
    }

    public String getTraderOrderNumber() {
        return traderOrderNumber;
    }

    public void setTraderOrderNumber(String traderOrderNumber) {
        this.traderOrderNumber = traderOrderNumber;
    }

    public String getTraderUserNumber() {
        return traderUserNumber;
    }

    public void setTraderUserNumber(String traderUserNumber) {
        this.traderUserNumber = traderUserNumber;
    }

    public String getUnTraderUserNumber() {
        return unTraderUserNumber;
    }

    public void setUnTraderUserNumber(String unTraderUserNumber) {
        this.unTraderUserNumber = unTraderUserNumber;
    }

    public List<Info> getBizEnterpriseList() {
        return bizEnterpriseList;
    }

    public void setBizEnterpriseList(List<Info> bizEnterpriseList) {
        this.bizEnterpriseList = bizEnterpriseList;
    }

    /**
     * 企业的详细信息
     */
    public static class Info {

        /**
         * Info fields all start with e. eid and estatus are the only ints and default to zero; the
         * rest are Strings and default to null.
         */
        private String emobile;
        private String ecityName;
        private String eaddress;
        private String econtactor;
        private String eregionName;
        private String eprovinceName;
        private String ename;
        private int eid;
        private int estatus;
        /**
         * The four monthly figures pair current and preceding months for amounts and for order
         * numbers. They are independent Strings, and nothing here relates them to the top-level
         * traderAmount or traderOrderNumber totals.
         */
        private String precedingMonthTraderAmount;
        private String currentMonthTraderOrderNumber;
        private String currentMonthTraderAmount;
        private String precedingMonthTraderOrderNumber;

        /**
         * Accessors appear in a different order from the field declarations, and each simply reads
         * or writes its own field.
         */
        public int getEid() {
            return eid;
        }

        public void setEid(int eid) {
            this.eid = eid;
        }

        public String getEname() {
            return ename;
        }

        public void setEname(String ename) {
            this.ename = ename;
        }

        public String getEprovinceName() {
            return eprovinceName;
        }

        public void setEprovinceName(String eprovinceName) {
            this.eprovinceName = eprovinceName;
        }

        public String getEregionName() {
            return eregionName;
        }

        public void setEregionName(String eregionName) {
            this.eregionName = eregionName;
        }

        public String getEcontactor() {
            return econtactor;
        }

        public void setEcontactor(String econtactor) {
            this.econtactor = econtactor;
        }

        public String getEmobile() {
            return emobile;
        }

        public void setEmobile(String emobile) {
            this.emobile = emobile;
        }

        public String getEcityName() {
            return ecityName;
        }

        public void setEcityName(String ecityName) {
            this.ecityName = ecityName;
        }

        public String getEaddress() {
            return eaddress;
        }

        public void setEaddress(String eaddress) {
            this.eaddress = eaddress;
        }

        public int getEstatus() {
            return estatus;
        }

        public void setEstatus(int estatus) {
            this.estatus = estatus;
        }

        /**
         * Comparing a month with the one before means parsing both Strings: for example "120.5"
         * and "100" give a change of 20.5. A null or non-numeric value would make that parsing
         * fail.
         */
        public String getCurrentMonthTraderAmount() {
            return currentMonthTraderAmount;
        }

        public void setCurrentMonthTraderAmount(String currentMonthTraderAmount) {
            this.currentMonthTraderAmount = currentMonthTraderAmount;
        }

        public String getPrecedingMonthTraderAmount() {
            return precedingMonthTraderAmount;
        }

        public void setPrecedingMonthTraderAmount(String precedingMonthTraderAmount) {
            this.precedingMonthTraderAmount = precedingMonthTraderAmount;
        }

        public String getCurrentMonthTraderOrderNumber() {
            return currentMonthTraderOrderNumber;
        }

        public void setCurrentMonthTraderOrderNumber(String currentMonthTraderOrderNumber) {
            this.currentMonthTraderOrderNumber = currentMonthTraderOrderNumber;
        }

        public String getPrecedingMonthTraderOrderNumber() {
            return precedingMonthTraderOrderNumber;
        }

        public void setPrecedingMonthTraderOrderNumber(String precedingMonthTraderOrderNumber) {
            this.precedingMonthTraderOrderNumber = precedingMonthTraderOrderNumber;
        }
    }
}
