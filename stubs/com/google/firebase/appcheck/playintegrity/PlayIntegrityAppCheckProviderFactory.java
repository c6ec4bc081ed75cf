// Stand-in for Firebase App Check's Play Integrity provider factory (firebase-appcheck-playintegrity is
// not served): a plain factory object that FirebaseAppCheck records when it is installed.
package com.google.firebase.appcheck.playintegrity;

public class PlayIntegrityAppCheckProviderFactory {
    private static final PlayIntegrityAppCheckProviderFactory INSTANCE = new PlayIntegrityAppCheckProviderFactory();

    public static PlayIntegrityAppCheckProviderFactory getInstance() {
        return INSTANCE;
    }
}
