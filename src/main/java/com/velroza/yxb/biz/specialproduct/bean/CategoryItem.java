/*
 * Sortable list entry whose name accessors read and write its own field; it is Serializable so
 * that lists of it can go into a Bundle.
 */
package com.velroza.yxb.biz.specialproduct.bean;

import com.sollavex.kkmy.sortlistview.SortModel;

import java.io.Serializable;

public class CategoryItem extends SortModel implements Serializable {

    private String name;

    @Override
    public String getName() {
        return name;
    }

    @Override public void setName(String name) {
        this.name = name;
    }
}
