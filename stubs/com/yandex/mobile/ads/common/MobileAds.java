// Stand-in for the Yandex Mobile Ads SDK's MobileAds (com.yandex.android:mobileads), which is not
// served here: initialization finishes at once and calls the listener back; the two settings are
// only logged. Holds only what the app calls.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    private static final String TAG = "MobileAds";

    private MobileAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        Log.i(TAG, "initialized (stand-in, no ads are served)");
        // Called at once on this thread; the SDK calls back after async setup.
        listener.onInitializationCompleted();
    }

    public static void enableDebugErrorIndicator(boolean enabled) {
        Log.i(TAG, "debug error indicator " + enabled);
    }

    public static void setAppAdAnalyticsReporting(boolean enabled) {
        Log.i(TAG, "app ad analytics reporting " + enabled);
    }
}
