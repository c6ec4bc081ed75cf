// Stand-in for Firebase Authentication's FirebaseAuth (firebase-auth is not served here): signing in
// gives one local user with a stable uid; getCurrentUser() returns it until signOut(). The state lives
// in this process only. Tasks are Google's Task API from the served play-services-tasks.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final FirebaseUser LOCAL_USER = new FirebaseUser("local-user", "Local user", null);

    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInAnonymously() {
        currentUser = LOCAL_USER;
        return Tasks.forResult(new AuthResult() { });
    }

    public void signOut() {
        currentUser = null;
    }
}
