/*
 * One channel category as Gson parses it: an id and a name, with no setters.
 */
package com.solvavia.channelnine.tvhd.SplashData;

/**
 * A channel category from the server's app data.
 */
public class Category {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
