/*
 * Signs the app into Firebase anonymously and checks whether a user is present. Every public call
 * takes the same Mutex, so sign-in, the check and re-authentication never overlap, and isLoggedIn
 * keeps holding the lock while it switches to the main dispatcher.
 */
package app.auth

import com.google.firebase.auth.FirebaseAuth
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * The anonymous Firebase sign-in that the timetable downloads need. One call at a time, so a
 * login and a re-authentication never sign in twice at once.
 */
class AuthRepository {
    val auth: FirebaseAuth = FirebaseAuth.getInstance()
    private val mutex = Mutex()

    suspend fun login() {
        mutex.withLock {
            auth.signInAnonymously().await()
        }
    }

    suspend fun isLoggedIn(): Boolean =
        mutex.withLock {
            // auth.f is read on Dispatchers.Main.immediate, which runs at once when the caller is
            // already on the main thread.
            withContext(Dispatchers.Main.immediate) { auth.f != null }
        }

    /** Signs in again after storage refused a request as unauthenticated. */
    suspend fun reAuthenticate() {
        mutex.withLock {
            // Lets an auth-state change already on its way land first.
            suspendCoroutineUninterceptedOrReturn { AuthSuspendUtils.awaitAuthState(auth, it) }
            auth.signInAnonymously().await()
        }
    }
}
