package com.velroza.yxb.bean.http;

/**
 * 申请详情 (ApplyDetailResult 中的 detail)
 */
public class ApplyDetailIndfo {
}
