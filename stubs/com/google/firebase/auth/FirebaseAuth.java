// Stand-in for Firebase Auth's FirebaseAuth (com.google.firebase:firebase-auth), which is not
// served here: anonymous sign-in always succeeds on this machine, and auth-state listeners are
// told of it, unless the system property barbuses.auth.offline is "true" (a device without a
// connection: sign-in fails). The fields f, d and t carry the minified names the app's code reads
// them by.
// Holds only what the app calls.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    public static final String OFFLINE_PROPERTY = "barbuses.auth.offline";

    /** The signed-in user, or null. */
    public volatile FirebaseUser f;
    /** The auth-state listeners. */
    public final List<AuthStateListener> d = new CopyOnWriteArrayList<>();
    /**
     * Runs the listener calls. The SDK posts them to the main thread; here they run at once on the
     * calling thread.
     */
    public final Executor t = Runnable::run;

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    /** Signs in a new anonymous user, or answers with the one already signed in. */
    public Task<AuthResult> signInAnonymously() {
        // Tasks here come back already finished; the SDK's finish later.
        if (Boolean.getBoolean(OFFLINE_PROPERTY)) {
            // The SDK fails with FirebaseNetworkException, not IOException.
            return Tasks.forException(new java.io.IOException("A network error has occurred."));
        }
        FirebaseUser user = f;
        if (user == null) {
            // The user lives only in memory; the SDK keeps it across restarts.
            user = new FirebaseUser(UUID.randomUUID().toString(), true);
            f = user;
            for (AuthStateListener listener : d) {
                t.execute(() -> listener.onAuthStateChanged(this));
            }
        }
        return Tasks.forResult(new AuthResult(user));
    }

    /** Adds the listener and, as the SDK does, calls it once with the present state. */
    public void addAuthStateListener(AuthStateListener listener) {
        d.add(listener);
        t.execute(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        d.remove(listener);
    }
}
