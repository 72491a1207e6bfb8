package com.velroza.yxb.bean.http;

import java.io.Serializable;

/**
 * A supplier bound to a product.
 */
public class SupplierVO implements Serializable {
    private String suName;

    public String getSuName() {
        return suName;
    }
}
