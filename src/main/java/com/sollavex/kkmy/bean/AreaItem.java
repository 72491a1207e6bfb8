package com.sollavex.kkmy.bean;

/**
 * One area row of the area chooser.
 */
public class AreaItem {

    private String name;

    public String getName() {
        return name;
    }
}
