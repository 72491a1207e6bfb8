/*
 * One page of the enterprises a member operates: the rows of this page, plus totalCount across all
 * pages, which can be compared with the rows loaded so far.
 */
package com.velroza.yxb.bean.http;

import com.velroza.yxb.biz.tibao.model.EnterpriseLikePo;
import java.util.List;

/**
 * One page of the enterprises a member operates.
 */
public class BusinessResult {

    private int totalCount;
    private List<EnterpriseLikePo> bizEnterpriseList;

    public int getTotalCount() {
        return totalCount;
    }

    public List<EnterpriseLikePo> getBizEnterpriseList() {
        return bizEnterpriseList;
    }
}
