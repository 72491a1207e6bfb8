package com.velroza.yxb.bean.http;

import java.io.Serializable;

/**
 * One titled text section of a product description.
 */
public class ExplainVO implements Serializable {
    private String explainName;
    private String explainContent;

    public String getExplainName() {
        return explainName;
    }

    public String getExplainContent() {
        return explainContent;
    }
}
