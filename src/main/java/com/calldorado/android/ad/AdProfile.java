package com.calldorado.android.ad;

/**
 * One ad source that an {@link AdView} tries: its ad unit and the sizes it asks for.
 */
public class AdProfile {

    private final String adUnitId;
    private final String adSize;

    /**
     * @param adSize "BANNER", or a comma list of size names and width:height, such as
     *               "MEDIUM_RECTANGLE,320:50"
     */
    public AdProfile(String adUnitId, String adSize) {
        this.adUnitId = adUnitId;
        this.adSize = adSize;
    }

    /**
     * An empty id makes the profile fail, so the AdView moves on to the next one.
     */
    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdSize() {
        return adSize;
    }
}
