// Stand-in for firebase-common's FirebaseApp, which is not served here: the default app, made by
// initializeApp and found by getInstance. Holds only what the app calls.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static volatile FirebaseApp instance;

    private FirebaseApp() {
    }

    /** Makes the default app once; later calls answer with the same app. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        // Context unused; the SDK reads options from resources and gives null when they are
        // missing.
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }

    /** The default app; fails as the SDK does when initializeApp has not run. */
    public static FirebaseApp getInstance() {
        FirebaseApp app = instance;
        if (app == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return app;
    }
}
