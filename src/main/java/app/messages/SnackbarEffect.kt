/*
 * Runs once from the scaffold: it asks Play's in-app update library for the current update info
 * and shows the snackbar on the state's host only when an update has finished downloading. The
 * request is awaited inside runCatching, so a failed request ends the effect quietly. An update
 * that is still downloading or already installed also ends it, and this effect does not check
 * again later.
 */
package app.messages

import android.app.Activity
import S.q4_2
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.InstallStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

/**
 * The main scaffold's effect (launched once): when an update of the app has been downloaded (Play's
 * in-app update library), the snackbar [message] with its [action] on [state], which completes the
 * update. Where the library cannot reach the Play Store its request fails and nothing shows.
 */
class SnackbarEffect(
    @JvmField val activity: Activity,
    @JvmField val state: q4_2,
    @JvmField val message: String,
    @JvmField val action: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = AppUpdateManagerFactory.create(activity)
        val info = runCatching { manager.appUpdateInfo.await() }.getOrNull() ?: return
        if (info.installStatus() != InstallStatus.DOWNLOADED) return
        // Indefinite keeps the snackbar up until it is acted on or dismissed; only ActionPerformed
        // starts completeUpdate, and Dismissed leaves the downloaded update waiting.
        if (state.real.showSnackbar(message, action, duration = SnackbarDuration.Indefinite) == SnackbarResult.ActionPerformed) manager.completeUpdate()
    }
}
