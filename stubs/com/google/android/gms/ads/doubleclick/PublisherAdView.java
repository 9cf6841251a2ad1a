// Stand-in for Google's ad SDK, which no registry here serves. It fetches nothing: loadAd answers
// later on the main thread, onAdLoaded when a unit id and a size are set, else onAdFailedToLoad
// with the invalid-request code. A click on a loaded ad opens it.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public class PublisherAdView extends View {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdSize[] adSizes = new AdSize[0];
    private AdListener adListener = new AdListener() {
    };
    private boolean destroyed;
    private boolean loaded;

    public PublisherAdView(Context context) {
        super(context);
        setOnClickListener(view -> {
            if (loaded) adListener.onAdOpened();
        });
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    public AdSize[] getAdSizes() {
        return adSizes;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(PublisherAdRequest request) {
        handler.post(() -> {
            if (destroyed) return;
            // A missing unit id or size fails through the listener here; the SDK's loadAd throws
            // IllegalStateException.
            if (adUnitId == null || adUnitId.isEmpty() || adSizes.length == 0) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            } else {
                loaded = true;
                adListener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
