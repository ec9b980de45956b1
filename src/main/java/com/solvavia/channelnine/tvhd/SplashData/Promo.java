/*
 * Adds a timed dialog's fields to the heading and image it inherits from SplashItem.
 */
package com.solvavia.channelnine.tvhd.SplashData;

/** The timed splash dialog: seconds shown, detail text and the go button's link. */
public class Promo extends SplashItem {
    public String time;
    public String detail;
    public String buttonLink;
}
