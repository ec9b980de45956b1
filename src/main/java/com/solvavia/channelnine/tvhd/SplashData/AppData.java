/*
 * The parsed app data. Gson fills these public fields by name, and any field absent from the JSON
 * stays null.
 */
package com.solvavia.channelnine.tvhd.SplashData;

import java.util.List;

/** The server's app data: token, categories, slides and the optional splash promo. */
public class AppData {
    public String token;
    public List<Category> categories;
    public List<SplashItem> slides;
    public Promo promo;
}
