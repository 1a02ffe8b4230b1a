// Stand-in for Firebase App Check's FirebaseAppCheck (com.google.firebase:firebase-appcheck),
// which is not served here: it keeps the provider that the installed factory makes for the
// default app, and nothing checks tokens. Holds only what the app calls.
package com.google.firebase.appcheck;

import com.google.firebase.FirebaseApp;

public class FirebaseAppCheck {
    private static final FirebaseAppCheck INSTANCE = new FirebaseAppCheck();

    private volatile AppCheckProvider provider;

    private FirebaseAppCheck() {
    }

    /** The App Check of the default app; fails as the SDK does before FirebaseApp.initializeApp. */
    public static FirebaseAppCheck getInstance() {
        FirebaseApp.getInstance();
        return INSTANCE;
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        provider = factory.create(FirebaseApp.getInstance());
    }
}
