/*
 * Tells NEW_TIBAO, a new enterprise submission, from HAS_TIBAO, a second one.
 */
package com.velroza.yxb.biz.tibao.model;

public enum  FromTibao {
    //新建企业提报
    NEW_TIBAO,
    //企业二次提报
    HAS_TIBAO;
}
