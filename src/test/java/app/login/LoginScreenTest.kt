/*
 * Checks the sign-in screen on a fresh install, with no city in the rule. It should sign in by
 * itself and call its onward callback once. When the first attempt fails offline, it should show a
 * retry that then succeeds.
 */
package app.login

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.AppScreenRule
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import overview.overviewScreen

/** The login (login) on a fresh install: no user signed in yet. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    @get:Rule val screen = AppScreenRule(city = null)
    private val auth = FirebaseAuth.getInstance()
    /**
     * Counts calls of the onward callback; each test waits for exactly one.
     */
    private var onwards = 0

    private fun show() {
        auth.f = null
        screen.setContent { overviewScreen({ onwards++ }, currentComposer, 0) }
    }

    @Test
    fun signsInAndMovesOn() {
        show()
        screen.settle { onwards == 1 }
        assertNotNull(auth.currentUser)
    }

    @Test
    fun aFailedSignInShowsItsRetryWhichSignsIn() {
        // The offline property is cleared in finally once the error is on screen, so the retry
        // click below runs online.
        System.setProperty(FirebaseAuth.OFFLINE_PROPERTY, "true")
        try {
            show()
            screen.waitFor("Could not sign in")
        } finally {
            System.clearProperty(FirebaseAuth.OFFLINE_PROPERTY)
        }
        screen.compose.onNodeWithText("Try again").performClick()
        screen.settle { onwards == 1 }
        assertNotNull(auth.currentUser)
    }
}
