package com.velroza.yxb.bean.http;

import java.util.List;

/**
 * One page of IncomeDetail rows. pageNo is the page returned, totalPage the number of pages.
 */
public class IncomeDetailResult {
    private List<IncomeDetail> list;
    private int pageNo;
    private int totalPage;

    public List<IncomeDetail> getList() {
        return list;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
