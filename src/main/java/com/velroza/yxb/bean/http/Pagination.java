/*
 * A generic page holder in which list is one page of T and totalPage is the number of pages; both
 * have setters and do no checks.
 */
package com.velroza.yxb.bean.http;

import java.util.List;

/**
 * 分页数据
 */
public class Pagination<T> {

    private int totalPage;
    private List<T> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
