/*
 * Holds one page of collective purchase orders, a total count plus a list of order rows. Each row
 * is a nested Info with seller, order id and number, payment description, goods and total counts,
 * and an add time.
 */
package com.velroza.yxb.bean.http;

import java.util.List;

public class JicaiOderListInfo {

    /**
     * Set separately from the list, so it need not equal list.size(). Setting one never updates
     * the other.
     */
    private int totalCount;
    private List<Info> list;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<Info> getList() {
        return list;
    }

    public void setList(List<Info> list) {
        this.list = list;
    }

    /**
     * A static nested class, so each row can be created without an outer JicaiOderListInfo
     * instance.
     */
    public static class Info {

        private String sellerName;
        /**
         * The order has both an int id and a string number, and each has its own field and
         * accessors.
         */
        private int cpoId;
        private String cpoSn;
        private String payMethodDesc;
        private int goodsNum;
        /**
         * Kept apart from goodsNum. Neither value is worked out from the other here.
         */
        private int totalNum;
        /**
         * A long timestamp whose unit this class does not fix.
         */
        private long addTime;

        public int getCpoId() {
            return cpoId;
        }

        public void setCpoId(int cpoId) {
            this.cpoId = cpoId;
        }

        public String getCpoSn() {
            return cpoSn;
        }

        public void setCpoSn(String cpoSn) {
            this.cpoSn = cpoSn;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getPayMethodDesc() {
            return payMethodDesc;
        }

        public void setPayMethodDesc(String payMethodDesc) {
            this.payMethodDesc = payMethodDesc;
        }

        public String getSellerName() {
            return sellerName;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public long getAddTime() {
            return addTime;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }
    }
}
