/*
 * Wrapper holding a single ApplyDetailIndfo in its detail field, readable and replaceable through
 * its accessors.
 */
package com.velroza.yxb.bean.http;

public class ApplyDetailResult {
    private ApplyDetailIndfo detail;

    public ApplyDetailIndfo getDetail() {
        return detail;
    }

    public void setDetail(ApplyDetailIndfo detail) {
        this.detail = detail;
    }
}
