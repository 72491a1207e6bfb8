/*
 * Serializable, so that a GoodsCateVO, which holds a list of these, can itself be serialized.
 */
package com.velroza.yxb.bean.http;

import java.io.Serializable;

/**
 * A second-level goods category.
 */
public class SecondLvGoodsCate implements Serializable {
    private int gcId;
    private String gcName;

    public int getGcId() {
        return gcId;
    }

    public String getGcName() {
        return gcName;
    }
}
