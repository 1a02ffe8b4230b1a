/*
 * Checks that AuthRepository reports a user only after login, and that reAuthenticate keeps the
 * very same user object, with each test run under runTest.
 */
package app.auth

import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Anonymous sign-in for the timetable downloads. */
@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    private val repository = AuthRepository()

    @Test
    fun seesTheUserAfterLogin() = runTest {
        // Assigned before the first check so that isLoggedIn starts out false.
        repository.auth.f = null
        assertFalse(repository.isLoggedIn())
        repository.login()
        assertTrue(repository.isLoggedIn())
    }

    @Test
    fun reAuthenticateWaitsForTheAuthStateAndKeepsTheUser() = runTest {
        repository.login()
        val user = repository.auth.currentUser
        repository.reAuthenticate()
        // assertSame compares references, so a new user instance after reAuthenticate would fail
        // this check.
        assertSame(user, repository.auth.currentUser)
        // The listener that awaited the auth state has left.
        assertTrue(repository.auth.d.isEmpty())
    }
}
