package com.velroza.yxb.bean.http;

/**
 * One page of the enterprises a member can still be bound to: the same rows and total as an
 * enterprise search page.
 */
public class UnBusinessResult extends EnterpriseInfoBean {
}
