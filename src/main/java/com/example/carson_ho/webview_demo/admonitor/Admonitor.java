/*
 * Keeps a lazily made singleton that reads and then sets the "entered" flag in the private
 * "admonitor" preferences, so the listener hears 1 only while that flag was unset.
 */
package com.example.carson_ho.webview_demo.admonitor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Records each entry into the game screen and tells whether it is the first one.
 */
public class Admonitor {

    private static Admonitor admonitor = null;

    /**
     * The flag lives in preferences, not in the object, so an instance made after release still
     * reports 0.
     */
    public static void release() {
        admonitor = null;
    }

    public static Admonitor getInstance() {
        if (admonitor == null) {
            admonitor = new Admonitor();
        }
        return admonitor;
    }

    public void enterGameActivity(Activity activity, StartListener listener) {
        SharedPreferences sp = activity.getSharedPreferences("admonitor", Context.MODE_PRIVATE);
        // Read before the write below, so only a call that finds no stored flag gets 1; commit
        // writes at once, before the listener runs.
        int startFlag = sp.getBoolean("entered", false) ? 0 : 1;
        sp.edit().putBoolean("entered", true).commit();
        listener.onStart(startFlag);
    }
}
