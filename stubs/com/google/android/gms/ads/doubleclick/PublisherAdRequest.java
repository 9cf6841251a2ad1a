// Stand-in for Google's ad SDK, which no registry here serves: a request for a banner, with no targeting.
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {

    public static class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
