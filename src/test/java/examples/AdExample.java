/*
 * Shows the ad view in a plain activity. It builds an AdView from two ad profiles, loads it, and
 * prints the sizes that the PublisherAdView it places as its first child was given. It prints
 * rather than asserts.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.calldorado.android.ad.AdProfile;
import com.calldorado.android.ad.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The README's example of the ad control. */
@RunWith(RobolectricTestRunner.class)
public class AdExample {

    @Test
    public void run() {
        // Sends Android log output to standard output, so the ad code's logging appears next to
        // the printed result.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdView adView = new AdView(activity, Arrays.asList(
                new AdProfile("", "BANNER"),
                new AdProfile("/6499/example/banner", "MEDIUM_RECTANGLE,320:50")));
        activity.setContentView(adView);

        adView.loadAd();
        // PublisherAdView.loadAd posts its answer to the main looper, so the load only completes
        // once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        PublisherAdView shown = (PublisherAdView) adView.getChildAt(0);
        System.out.println("shown: " + shown.getAdSizes().length + " sizes " + Arrays.toString(shown.getAdSizes()));
    }
}
