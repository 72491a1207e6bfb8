/*
 * Immutable pairing of an int index with a title string; both are fixed at construction and there
 * are no setters.
 */
package com.velroza.yxb.bean;

public class IndexedTitle {
    private int index;
    private String title;

    public IndexedTitle(int index, String title) {
        this.index = index;
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }
}
