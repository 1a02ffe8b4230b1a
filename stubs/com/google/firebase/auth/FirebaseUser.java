// Stand-in for Firebase Auth's FirebaseUser: the user that FirebaseAuth.signInAnonymously makes.
// Holds only what the app calls.
package com.google.firebase.auth;

/**
 * The SDK's FirebaseUser is abstract.
 */
public class FirebaseUser {
    private final String uid;
    private final boolean anonymous;

    FirebaseUser(String uid, boolean anonymous) {
        this.uid = uid;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }
}
