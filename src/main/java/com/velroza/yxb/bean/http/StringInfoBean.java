package com.velroza.yxb.bean.http;

import java.io.Serializable;

/**
 * A key and value row of the order detail; index orders the rows.
 */
public class StringInfoBean implements Serializable {

    private String key;
    private String value;
    private int index;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getIndex() {
        return index;
    }
}
