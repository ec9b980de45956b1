/*
 * Shows an ad module full screen: launch parks the module in a static slot, and onCreate takes it
 * out and asks it to build its views.
 */
package com.apptracker.android.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

// Full-screen host of an ad module
public class AppModuleActivity extends Activity {
    private static BaseAdModule pending;

    public static void launch(Context context, BaseAdModule module, AdData data) {
        module.adInfo = data;
        pending = module;
        Intent intent = new Intent(context, AppModuleActivity.class);
        // Starting an activity from a context that is not an activity requires a new task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        BaseAdModule module = pending;
        // Clearing the slot means a later re-creation of this activity finds no module and
        // finishes.
        pending = null;
        if (module == null || !module.attach(this)) finish();
    }

    public void closeActivity() {
        finish();
    }
}
