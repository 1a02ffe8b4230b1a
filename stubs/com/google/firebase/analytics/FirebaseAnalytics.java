// Stand-in for Firebase Analytics' FirebaseAnalytics (com.google.firebase:firebase-analytics),
// which is not served here: events go to logcat (android.util.Log). The field a with its zza
// method is the SDK's minified event recorder, which the app's Java code calls directly. Holds
// only what the app calls.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public final Recorder a = new Recorder();

    /** Writes one event to logcat. */
    public static final class Recorder {
        public void zza(String name, Bundle params) {
            Log.i("FirebaseAnalytics", "event " + name + (params == null ? "" : " " + params));
        }
    }

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        // The context is unused; the SDK builds its one instance from it on the first call.
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        a.zza(name, params);
    }
}
