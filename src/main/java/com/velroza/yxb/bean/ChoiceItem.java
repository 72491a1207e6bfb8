/*
 * Named choice whose selection flag is the only value that can change after construction.
 */
package com.velroza.yxb.bean;

public class ChoiceItem {
    private String name;
    private int count;

    private boolean selected;

    /**
     * Leaves selected at its default, false.
     */
    public ChoiceItem(String name, int count) {
        this.name = name;
        this.count = count;
    }

    /**
     * Leaves count at its default, zero.
     */
    public ChoiceItem(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
