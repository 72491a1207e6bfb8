/*
 * Carries the goods list query from the screen into a request: paging, sort, the two category ids
 * and the name and producer filters. pageSize and sort can only be written, while the other fields
 * can also be read back.
 */
package com.velroza.yxb.bean.http;

import java.io.Serializable;

/**
 * Query of the goods list: paging, sort order and the category, name and producer filters.
 */
public class GoodsListRequestParams implements Serializable {
    /**
     * Unset int fields stay 0 and unset text filters stay null, so a fresh object carries page 0,
     * no category ids and no filters.
     */
    private int pageNo;
    private int pageSize;
    private int sort;
    private int gcId1;
    private int gcId2;
    private String gcName;
    private String nrName;
    private String nrProduceUnit;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getGcId1() {
        return gcId1;
    }

    public void setGcId1(int gcId1) {
        this.gcId1 = gcId1;
    }

    public int getGcId2() {
        return gcId2;
    }

    public void setGcId2(int gcId2) {
        this.gcId2 = gcId2;
    }

    public String getGcName() {
        return gcName;
    }

    public void setGcName(String gcName) {
        this.gcName = gcName;
    }

    public String getNrName() {
        return nrName;
    }

    public void setNrName(String nrName) {
        this.nrName = nrName;
    }

    public String getNrProduceUnit() {
        return nrProduceUnit;
    }

    public void setNrProduceUnit(String nrProduceUnit) {
        this.nrProduceUnit = nrProduceUnit;
    }
}
