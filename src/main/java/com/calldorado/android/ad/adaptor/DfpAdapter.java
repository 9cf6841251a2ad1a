/*
 * Wraps a Google Mobile Ads publisher ad view as an ad adapter for an AdView, which supplies the
 * activity, ad unit id and size setting. The constructor builds and configures the view and
 * registers a listener. requestAd then loads it, and the listener logs the elapsed time and either
 * refreshes the AdView on success or advances it to the next ad on failure. Every access to the
 * view goes through one lock. If the AdView has no activity, no view is built and the field stays
 * null.
 */
package com.calldorado.android.ad.adaptor;

import android.app.Activity;

import wic.AppLog;
import wic.PhoneStateProvider;

import com.calldorado.android.ad.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class DfpAdapter extends AdAdapter {

    private final String logTag = "CIA Publisher Adapter";
    private final Object lock = new Object();
    private PublisherAdView publisherAdView;

    private Activity activity;
    private long requestStartTime, responseTime = 0;
    private AdView adView;

    public DfpAdapter(AdView adview) {
        this.adView = adview;
        // The start time is taken when the adapter is built, not in requestAd, and both load
        // callbacks measure their elapsed milliseconds from it.
        requestStartTime = System.currentTimeMillis();
        activity = adView.getActivity();
        String adUnitId = adView.getCurrent().getAdUnitId();
        AppLog.log(logTag, "adUnitId = " + adUnitId);
        if (activity != null) {
            PhoneStateProvider.initialize(activity.getApplicationContext());
            synchronized (lock) {
                publisherAdView = new PublisherAdView(activity);
                publisherAdView.setAdUnitId(adUnitId);
                // Only the exact string "BANNER" takes this shortcut; any other setting, even a
                // single name such as "SMART_BANNER", is parsed by applyAdSizes.
                if (adView.getCurrent().getAdSize().equals("BANNER")) {
                    publisherAdView.setAdSizes(AdSize.BANNER);
                } else {
                    applyAdSizes();
                }

                // The ad library invokes these callbacks; the load outcomes report back to the
                // owning AdView, and the rest only log.
                publisherAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        AppLog.log(logTag, "onReceiveAd  " + Thread.currentThread());


                        // reports success
                        responseTime = System.currentTimeMillis();
                        adView.printTime("Succes - DFP", (responseTime - requestStartTime));


                        // On success the owning AdView is asked to refresh so the loaded ad can be
                        // shown.
                        adView.refreshAdView();
                        
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {


                        // reports failure and moves to the next ad
                        responseTime = System.currentTimeMillis();
                        adView.printTime("Failed - DFP", (responseTime - requestStartTime));
                        // On failure the AdView moves on to its next ad; the error code is only
                        // logged.
                        adView.next();


                        AppLog.log(logTag, "onFailedToReceiveAd  " + Thread.currentThread());
                        AppLog.log(logTag,
                                "onFailedToReceiveAd errorCode = " + errorCode);
                        
                    }

                    @Override
                    public void onAdLeftApplication() {
                        AppLog.log(logTag, "onLeaveApplication  " + Thread.currentThread());
                        
                    }

                    @Override
                    public void onAdOpened() {
                        AppLog.log(logTag, "onPresentScreen  " + Thread.currentThread());
                        // Opening the ad is reported both as a click and as an open.
                        reportAdClick(adView.getContext(), "DFP", "???");
                        reportAdOpened(adView.getContext());
                        
                    }

                    @Override
                    public void onAdClosed() {
                        AppLog.log(logTag, "onDismissScreen  " + Thread.currentThread());
                    }

                });

            }
        }

    }

    /**
     * Turns the comma-separated size setting into one AdSize per entry, in the same order.
     * "MEDIUM_RECTANGLE" and "SMART_BANNER" map to those constants, any other entry without a
     * colon falls back to BANNER, and "width:height" becomes a custom size. For example,
     * "SMART_BANNER,320:50" gives [SMART_BANNER, 320x50]. Entries are not trimmed, so "
     * SMART_BANNER" becomes BANNER.
     */
    private void applyAdSizes() {

        PhoneStateProvider.initialize(activity.getApplicationContext());

        String[] sizesStringArray = adView.getCurrent().getAdSize().split(",");
        AdSize[] sizes = new AdSize[sizesStringArray.length];

        int index = 0;
        for (String oneSize : sizesStringArray) {
            AdSize currentSize;
            AppLog.log(logTag, oneSize);

            if (!oneSize.contains(":")) {
                if (oneSize.equals("MEDIUM_RECTANGLE")) {
                    currentSize = AdSize.MEDIUM_RECTANGLE;
                } else if (oneSize.equals("SMART_BANNER")) {
                    currentSize = AdSize.SMART_BANNER;
                } else {
                    currentSize = AdSize.BANNER;
                }
            } else {
                String[] xy = oneSize.split(":");
                // Only the first two parts are read, so "300:250:9" gives 300x250. A non-numeric
                // part throws NumberFormatException.
                int x = Integer.parseInt(xy[0]);
                int y = Integer.parseInt(xy[1]);
                currentSize = new AdSize(x, y);
            }

            sizes[index] = currentSize;
            index++;
        }
        publisherAdView.setAdSizes(sizes);
    }

    @Override
    public void requestAd() {
        AppLog.log(logTag, "requestAd  " + Thread.currentThread());

        // load ad composing the request
        synchronized (lock) {
            // Each call builds a fresh request with default settings.
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();

            publisherAdView.loadAd(adRequest);
        }
    }

    @Override
    public PublisherAdView getAdView() {
        AppLog.log(logTag, "getAdView  " + Thread.currentThread());
        synchronized (lock) {
            return publisherAdView;
        }
    }

    @Override
    public void destroy() {

        synchronized (lock) {
            // The field is not cleared, so getAdView still returns this destroyed view.
            publisherAdView.destroy();
        }

    }

}
