/*
 * Checks that the main activity offers a downloaded flexible update in a snackbar, and that
 * Restart completes the install. The rule's before hook runs downloadUpdate. It drives the
 * library's fake manager through availability, user acceptance and a finished download, then
 * stores the fake in the PlayStore shadow. Because the shadow replaces
 * AppUpdateManagerFactory.create, the activity gets that same fake when it asks for a manager. The
 * test can then read the fake's install-splash flag.
 */
package app.messages

import android.app.Activity
import android.content.Context
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.AppScreenRule
import com.cyribex.p.barbuses.main.MainActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The main scaffold's update snackbar, from MainActivity with Brest downloaded, with Play's
 * update service played by the library's own FakeAppUpdateManager, which has downloaded an update.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp", shadows = [AppUpdateSnackbarTest.PlayStore::class], instrumentedPackages = ["com.google.android.play.core.appupdate"])
class AppUpdateSnackbarTest {
    /**
     * Set in downloadUpdate, which the rule's before hook runs, so it is ready when the test body
     * starts.
     */
    private lateinit var store: FakeAppUpdateManager
    @get:Rule val screen = AppScreenRule(activity = MainActivity::class.java, before = ::downloadUpdate)

    private fun downloadUpdate() {
        store = FakeAppUpdateManager(screen.app)
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        // The flow is started on a bare Robolectric Activity with request code 0, before the
        // accept, start and complete steps that follow.
        store.startUpdateFlowForResult(store.appUpdateInfo.result, AppUpdateType.FLEXIBLE, Robolectric.buildActivity(Activity::class.java).get(), 0)
        store.userAcceptsUpdate()
        store.downloadStarts()
        store.downloadCompletes()
        // Must be assigned before the activity asks for a manager, since the shadowed create
        // returns this lateinit value.
        PlayStore.manager = store
    }

    @Test
    fun aDownloadedUpdateIsOfferedAndRestartCompletesIt() {
        screen.waitFor("An update has just been downloaded.")
        screen.compose.onNodeWithText("Restart").performClick()
        // Restart completes the update, which shows the fake's install splash; the snackbar is
        // then expected to be gone.
        screen.settle { store.isInstallSplashScreenVisible }
        screen.compose.onNodeWithText("An update has just been downloaded.").assertDoesNotExist()
        assertTrue(store.isInstallSplashScreenVisible)
    }

    @Implements(AppUpdateManagerFactory::class)
    class PlayStore {
        companion object {
            /**
             * Kept in the companion so the static create shadow can return it; reading it before
             * downloadUpdate throws.
             */
            lateinit var manager: AppUpdateManager

            @JvmStatic
            @Implementation
            fun create(context: Context): AppUpdateManager = manager
        }
    }
}
