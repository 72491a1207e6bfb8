package com.velroza.yxb.bean.http;

import com.velroza.yxb.biz.tibao.model.EnterpriseLikePo;
import java.util.List;

/**
 * One page of the enterprises a member can still be bound to.
 */
public class UnBusinessResult {

    private int total;
    private List<EnterpriseLikePo> list;

    public int getTotal() {
        return total;
    }

    public List<EnterpriseLikePo> getList() {
        return list;
    }
}
