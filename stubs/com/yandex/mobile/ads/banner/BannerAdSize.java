// Stand-in for the Yandex Mobile Ads SDK's BannerAdSize: the height of a banner in dp.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public final class BannerAdSize {
    final int heightDp;

    private BannerAdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    /** The banner takes the given width; a sticky banner is 50 dp high. */
    public static BannerAdSize stickySize(Context context, int widthDp) {
        // Width unused; the SDK sizes adaptively.
        return new BannerAdSize(50);
    }
}
