/*
 * A slide as Gson parses it: a heading and an image link, both read-only.
 */
package com.solvavia.channelnine.tvhd.SplashData;

/** A promo slide of the main screen's slider. */
public class SplashItem {
    private String heading;
    private String imageLink;

    public String getHeading() {
        return heading;
    }

    public String getImageLink() {
        return imageLink;
    }
}
