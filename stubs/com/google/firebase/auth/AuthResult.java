// Stand-in for Firebase Authentication's AuthResult (firebase-auth is not served here): the result of
// a local sign-in; nothing reads its members.
package com.google.firebase.auth;

public interface AuthResult {
}
