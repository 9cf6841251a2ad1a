package com.calldorado.android.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.calldorado.android.ad.adaptor.AdAdapter;
import com.calldorado.android.ad.adaptor.DfpAdapter;

import java.util.List;

import wic.AppLog;

/**
 * Shows ads from an ordered list of profiles, trying one after the other until one loads.
 */
public class AdView extends FrameLayout {

    private static final String TAG = "AdView";

    private final Activity activity;
    private final List<AdProfile> profiles;
    private int index;
    private AdAdapter adapter;

    /**
     * The list order is the try order; index 0 is tried first.
     */
    public AdView(Activity activity, List<AdProfile> profiles) {
        super(activity);
        this.activity = activity;
        this.profiles = profiles;
    }

    public Activity getActivity() {
        return activity;
    }

    /** The profile being tried. */
    public AdProfile getCurrent() {
        // Throws IndexOutOfBoundsException once next() has moved past the last profile.
        return profiles.get(index);
    }

    /** Starts loading from the current profile. */
    public void loadAd() {
        // Reached when every profile has failed, or the list was empty. Clearing the views leaves
        // nothing, not an ad from an earlier profile.
        if (index >= profiles.size()) {
            AppLog.log(TAG, "No ad profile left to try");
            removeAllViews();
            return;
        }
        adapter = new DfpAdapter(this);
        adapter.requestAd();
    }

    /** Gives up on the current profile and loads the next. */
    public void next() {
        // Needs an adapter from an earlier loadAd(). Destroying it before moving on leaves only
        // one adapter alive at a time.
        adapter.destroy();
        adapter = null;
        index++;
        loadAd();
    }

    /** Shows the current adapter's view in place of any earlier one. */
    public void refreshAdView() {
        // Needs a current adapter. Clearing first keeps at most one ad view as a child.
        removeAllViews();
        addView(adapter.getAdView());
    }

    public void printTime(String outcome, long millis) {
        AppLog.log(TAG, outcome + " in " + millis + " ms");
    }
}
