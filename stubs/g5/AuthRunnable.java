// Bridge: Firebase Auth's minified listener runnable (g5, kind 25), which
// FirebaseAuth.addAuthStateListener posts to tell one listener the present state; it hands on to
// AuthStateListener.onAuthStateChanged. app/auth/AuthSuspendUtils registers its listener that way.
package g5;

import com.google.firebase.auth.FirebaseAuth;

public final class AuthRunnable implements Runnable {
    private final FirebaseAuth auth;
    private final FirebaseAuth.AuthStateListener listener;

    public AuthRunnable(int kind, FirebaseAuth auth, FirebaseAuth.AuthStateListener listener, boolean unused) {
        this.auth = auth;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAuthStateChanged(auth);
    }
}
