/*
 * Plain holder of a display name and the sort letter that SortModelComparator orders by; both
 * start as null.
 */
package com.sollavex.kkmy.sortlistview;

public class SortModel {

    /**
     * name
     */
    private String name;

    /**
     * Letter used for sorting
     */
    private String sortLetter;

    public String getName() {
        return name;
    }

    public void setName( String name ) {
        this.name = name;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter( String sortLetter ) {
        this.sortLetter = sortLetter;
    }

}
