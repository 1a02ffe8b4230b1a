// Stand-in for the Yandex Mobile Ads SDK's AdRequest: an ad request with no parameters, made by
// its Builder.
package com.yandex.mobile.ads.common;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
