package com.velroza.yxb.bean.http;

import java.io.Serializable;
import java.util.List;

/**
 * A first-level goods category with its second-level categories. selected is the expanded
 * state of its row in the category filter.
 */
public class GoodsCateVO implements Serializable {
    private int gcId;
    private String gcName;
    private List<SecondLvGoodsCate> goodsCate2;
    private boolean selected;

    public int getGcId() {
        return gcId;
    }

    public String getGcName() {
        return gcName;
    }

    public List<SecondLvGoodsCate> getGoodsCate2() {
        return goodsCate2;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
