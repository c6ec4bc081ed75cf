// Stand-in for Firebase App Check (firebase-appcheck is not served, and device attestation cannot happen
// here): installing a provider factory is recorded, and nothing else happens.
package com.google.firebase.appcheck;

import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;

public class FirebaseAppCheck {
    private static final FirebaseAppCheck INSTANCE = new FirebaseAppCheck();
    private PlayIntegrityAppCheckProviderFactory installedFactory;

    public static FirebaseAppCheck getInstance() {
        return INSTANCE;
    }

    public void installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory factory) {
        installedFactory = factory;
    }
}
