package com.calldorado.android;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The caller window's settings, kept in the app's SharedPreferences.
 */
public class XMLAttributes {

    private static XMLAttributes instance;

    private final SharedPreferences preferences;

    private XMLAttributes(Context context) {
        preferences = context.getSharedPreferences("caller_window", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads cannot each build an instance. The application context is kept
     * instead of the caller's, so an Activity passed in is not held for the life of the process.
     */
    public static synchronized XMLAttributes ˊ(Context context) {
        if (instance == null) {
            instance = new XMLAttributes(context.getApplicationContext());
        }
        return instance;
    }

    /** Whether the caller window starts shown. */
    public boolean ᒻ() {
        // Defaults to true: the window shows until setShowWic(false) has been stored.
        return preferences.getBoolean("show_wic", true);
    }

    public void setShowWic(boolean show) {
        // apply() writes to disk in the background, but a read from this same instance sees the
        // new value at once.
        preferences.edit().putBoolean("show_wic", show).apply();
    }

    /** The seconds before scheduleHide hides the caller window. */
    public int ᐢ() {
        // Defaults to 8 when nothing is stored.
        return preferences.getInt("hide_seconds", 8);
    }
}
