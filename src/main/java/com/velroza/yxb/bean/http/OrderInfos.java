/*
 * Holds a page of orders as a list of nested Info rows together with totalCount. Nothing here has
 * a setter, so both values come only from a reply, and the list stays null when the reply has
 * none.
 */
package com.velroza.yxb.bean.http;

import java.util.List;

/**
 * One page of orders; totalCount is the total over all pages.
 */
public class OrderInfos {

    private int totalCount;
    private List<Info> list;

    public int getTotalCount() {
        return totalCount;
    }

    public List<Info> getList() {
        return list;
    }

    /**
     * One order row. oaddTime is epoch milliseconds.
     */
    public static class Info {

        private int oid;
        private String osn;
        /**
         * This must be a long because epoch milliseconds are around 10^12, far beyond the int
         * limit of 2147483647.
         */
        private long oaddTime;
        private String osellerName;
        private String appPayTypeName;
        private int typeCount;
        private int count;

        public int getOid() {
            return oid;
        }

        public String getOsn() {
            return osn;
        }

        public long getOaddTime() {
            return oaddTime;
        }

        public String getOsellerName() {
            return osellerName;
        }

        public String getAppPayTypeName() {
            return appPayTypeName;
        }

        public int getTypeCount() {
            return typeCount;
        }

        public int getCount() {
            return count;
        }

    }
}
