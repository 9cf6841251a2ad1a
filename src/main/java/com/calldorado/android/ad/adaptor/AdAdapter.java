package com.calldorado.android.ad.adaptor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import wic.AppLog;

/**
 * Serves the ads of one profile for an AdView, and records what the user does with them.
 */
public abstract class AdAdapter {

    /** The app's SharedPreferences file that holds a count per ad event and provider. */
    public static final String EVENTS = "ad_events";

    public abstract void requestAd();

    public abstract View getAdView();

    public abstract void destroy();

    /**
     * The key is "click_" plus the provider, e.g. "click_DFP", so each provider is counted on its
     * own.
     */
    public void reportAdClick(Context context, String provider, String id) {
        AppLog.log("AdAdapter", "click on " + provider + " ad " + id);
        count(context, "click_" + provider);
    }

    public void reportAdOpened(Context context) {
        AppLog.log("AdAdapter", "ad opened");
        count(context, "opened");
    }

    /**
     * Read, add one, write: a missing key starts at 0, so the first event stores 1.
     */
    private static void count(Context context, String event) {
        SharedPreferences events = context.getSharedPreferences(EVENTS, Context.MODE_PRIVATE);
        events.edit().putInt(event, events.getInt(event, 0) + 1).apply();
    }
}
