// Stand-in for App Check's PlayIntegrityAppCheckProviderFactory
// (com.google.firebase:firebase-appcheck-playintegrity), which is not served here: makes a
// PlayIntegrityAppCheckProvider that attests nothing.
package com.google.firebase.appcheck.playintegrity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.AppCheckProvider;
import com.google.firebase.appcheck.AppCheckProviderFactory;

public class PlayIntegrityAppCheckProviderFactory implements AppCheckProviderFactory {
    private static final PlayIntegrityAppCheckProviderFactory INSTANCE = new PlayIntegrityAppCheckProviderFactory();

    public static PlayIntegrityAppCheckProviderFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public AppCheckProvider create(FirebaseApp firebaseApp) {
        // The app is ignored; the SDK's factory builds its provider for the given app.
        return new PlayIntegrityAppCheckProvider();
    }
}
