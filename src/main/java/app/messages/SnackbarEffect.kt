package app.messages

import android.app.Activity
import S.q4_2

/**
 * The main scaffold's effect (launched once): the snackbar [message] with its [action] on [state]
 * when an update of the app is ready to install. Updates come from Play's in-app update library,
 * which this build does not serve (app/update holds only its internals), so no update is ever
 * ready and the effect ends at once.
 */
class SnackbarEffect(
    @JvmField val activity: Activity,
    @JvmField val state: q4_2,
    @JvmField val message: String,
    @JvmField val action: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
