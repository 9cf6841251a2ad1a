/*
 * Robolectric tests of AdView with DfpAdapter: fall-through to the next profile, an empty view
 * when no profile is left, parsing of size strings, a NumberFormatException on a bad number, and
 * the click and open counts in AdAdapter.EVENTS. Idling the main looper runs the callbacks the
 * loads posted.
 */
package com.calldorado.android.ad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;

import com.calldorado.android.ad.adaptor.AdAdapter;
import com.calldorado.android.ad.adaptor.DfpAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdViewTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Sets the AdView as the activity's content, so it is attached to a window as in use.
     */
    private AdView adView(AdProfile... profiles) {
        AdView adView = new AdView(activity, Arrays.asList(profiles));
        activity.setContentView(adView);
        return adView;
    }

    /**
     * Builds a DfpAdapter without loading an ad and returns the sizes its view asks for, as
     * Arrays.toString of the AdSize array.
     */
    private String sizes(String adSize) {
        PublisherAdView view = new DfpAdapter(adView(new AdProfile("unit", adSize))).getAdView();
        return Arrays.toString(view.getAdSizes());
    }

    @Test
    public void failedProfileFallsThroughToTheNextWhichIsShown() {
        // The first profile is expected to fail, so that AdView.next moves on to the second.
        AdView adView = adView(new AdProfile("", "BANNER"), new AdProfile("unit", "MEDIUM_RECTANGLE,320:50"));

        adView.loadAd();
        // Runs the queued callbacks, so the failure, next and the second load all happen before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("unit", adView.getCurrent().getAdUnitId());
        assertEquals(1, adView.getChildCount());
        PublisherAdView shown = (PublisherAdView) adView.getChildAt(0);
        // The second size comes from "320:50", so it is taken from the view itself and its width
        // is checked on the next line.
        assertArrayEquals(new AdSize[]{AdSize.MEDIUM_RECTANGLE, shown.getAdSizes()[1]}, shown.getAdSizes());
        assertEquals(320, shown.getAdSizes()[1].getWidth());
    }

    @Test
    public void noProfileLeftShowsNothing() {
        AdView adView = adView(new AdProfile("", "BANNER"));

        adView.loadAd();
        shadowOf(Looper.getMainLooper()).idle();

        // With the only profile failed, loadAd runs past the end of the list and removes all
        // views.
        assertEquals(0, adView.getChildCount());
    }

    @Test
    public void sizesAreParsedFromNamesAndWidthHeight() {
        assertEquals("[320x50]", sizes("BANNER"));
        // The expected sizes follow the order of the comma list, with names and width:height pairs
        // mixed.
        assertEquals("[300x250, -1x-2, 728x90]", sizes("MEDIUM_RECTANGLE,SMART_BANNER,728:90"));
        assertEquals("[320x50]", sizes("LEADERBOARD"));
        // The view holds the AdSize.BANNER constant itself, not just an equal size.
        assertSame(AdSize.BANNER, new DfpAdapter(adView(new AdProfile("unit", "LEADERBOARD"))).getAdView().getAdSizes()[0]);
    }

    @Test(expected = NumberFormatException.class)
    public void badNumberInASizeFails() {
        sizes("320:wide");
    }

    @Test
    public void clickOnAnOpenedAdIsRecorded() {
        AdView adView = adView(new AdProfile("unit", "BANNER"));
        adView.loadAd();
        shadowOf(Looper.getMainLooper()).idle();

        // One click is expected to count both a click for the DFP provider and one opened ad.
        adView.getChildAt(0).performClick();

        SharedPreferences events = activity.getSharedPreferences(AdAdapter.EVENTS, 0);
        assertEquals(1, events.getInt("click_DFP", 0));
        assertEquals(1, events.getInt("opened", 0));
    }
}
