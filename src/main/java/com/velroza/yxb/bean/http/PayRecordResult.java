package com.velroza.yxb.bean.http;

import java.util.List;

/**
 * One page of withdrawal records. totalPage is the number of pages.
 */
public class PayRecordResult {
    private List<PayRecord> list;
    private int totalPage;

    public List<PayRecord> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
