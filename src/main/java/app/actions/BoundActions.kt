package app.actions

import androidx.lifecycle.viewModelScope
import app.location.LocationViewModel
import kotlinx.coroutines.launch
import logging.analytics
import logging.crashLogger

/**
 * A bound function reference (receiver::method, as the compiled view models build them: its arity,
 * receiver, owner class, method name and JVM signature, flags) whose call runs the action that
 * [kind] selects. These are the app roles of the R8-merged app/actions/BoundAction.kt that the
 * screens in the build use, moved here under the name their callers use: the home screen's menu
 * (0, 1) and the Nearby tab's stop (16).
 */
class BoundAction(
    @JvmField val arity: Int,
    @JvmField val receiver: Any?,
    @JvmField val owner: Class<*>,
    @JvmField val name: String,
    @JvmField val signature: String,
    @JvmField val flags: Int,
    @JvmField val kind: Int,
) : () -> Any?, k8.e_2 {

    override fun invoke(): Any? {
        when (kind) {
            // The home screen's menu: write to the author (MainScreenState's reference to
            // MainViewModel's onWriteToAuthorClicked, kind 1, which loads the timetable version in
            // use for the e-mail).
            0 -> {
                (receiver as MenuActions).onWriteToAuthorClick.invoke()
                // Logging failures, including a null analytics instance, are caught so that the
                // action that already ran is not affected.
                try {
                    analytics!!.logEvent("b_menu_write_to_author_click", null)
                } catch (e: Exception) {
                    crashLogger.logError("Failed to log the event=b_menu_write_to_author_click.", e)
                }
                return Unit
            }
            1 -> {
                val viewModel = receiver as ActionsViewModel
                // The coroutine is tied to viewModelScope, so it is cancelled when the view model
                // is cleared, and its errors go to the handler built from the same view model.
                viewModel.viewModelScope.launch(
                    ActionsExceptionHandler(viewModel),
                    block = ActionsLaunchBlock(viewModel, null),
                )
                return Unit
            }
            // The Nearby tab stopped: it no longer asks for the location.
            16 -> {
                (receiver as LocationViewModel).lifecycleOnStop()
                return Unit
            }
            else -> throw IllegalArgumentException("BoundAction kind $kind")
        }
    }
}
