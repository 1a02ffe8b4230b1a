// Stand-in for Firebase Auth's AuthResult: the result of a sign-in, holding the signed-in user.
// Holds only what the app calls.
package com.google.firebase.auth;

/**
 * The SDK's AuthResult is an interface.
 */
public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
