/*
 * Fetches the app data with one Volley GET and hands it to openMain. openMain stores the token,
 * the categories and the slides in static fields, then opens MainScreen with any promo in the
 * intent's extras and closes itself. A failed request only shows a toast, and the splash layout
 * stays up with no retry.
 */
package com.solvavia.channelnine.tvhd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.solvavia.channelnine.tvhd.MainFootBall.MainScreen;
import com.solvavia.channelnine.tvhd.SplashData.AppData;
import com.solvavia.channelnine.tvhd.SplashData.Category;
import com.solvavia.channelnine.tvhd.SplashData.Promo;
import com.solvavia.channelnine.tvhd.SplashData.SplashItem;
import com.solvavia.channelnine.tvhd.Utility.Constant;

import java.util.ArrayList;
import java.util.List;

/** Launcher: loads the app data, then opens the main screen with the promo, if any. */
public class SplashAddActivty extends Activity {
    /**
     * Static so that later screens can read the lists without extras. They start empty, and the
     * server's lists replace them, not merge into them.
     */
    public static List<Category> categories = new ArrayList<>();
    public static List<SplashItem> splashItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Volley delivers both callbacks on the main thread, so openMain may touch the views and
        // start activities directly.
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, Constant.serverUrl(this, "appdata.json"),
                this::openMain, error -> Constant.showMessage(this, getString(R.string.load_failed))));
    }

    private void openMain(String json) {
        // Gson leaves a field null when the JSON lacks it, so a missing "categories" or "slides"
        // replaces the empty lists with null.
        AppData data = new Gson().fromJson(json, AppData.class);
        Constant.token = data.token;
        categories = data.categories;
        splashItems = data.slides;
        Intent intent = new Intent(this, MainScreen.class);
        Promo promo = data.promo;
        // Without a promo, MainScreen receives no splash extras at all.
        if (promo != null) {
            // These keys, spelled exactly as they stand, are the names the receiving screen must
            // look up. The promo's time is passed as a String, not as a number.
            intent.putExtra("splashTime", promo.time).putExtra("splashHeading", promo.getHeading())
                    .putExtra("splasTextDetail", promo.detail).putExtra("splashImageLink", promo.getImageLink())
                    .putExtra("splashButtonLink", promo.buttonLink);
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack, so back from MainScreen does not
        // return here.
        finish();
    }
}
