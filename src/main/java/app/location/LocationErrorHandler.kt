/*
 * Installed in the Nearby search coroutine, it catches any failure there. The error goes to the
 * crash log, tagged with whether the precise provider was used, and the tab's whole state is
 * replaced by NOT_AVAILABLE with an empty stop list.
 */
package app.location

import app.logging.CrashLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** A search of the Nearby tab failed: it is logged, and the tab says no location was found. */
class LocationErrorHandler(private val viewModel: LocationViewModel, private val fine: Boolean) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashLogger.logError("Failed to find the stops nearby (fine=$fine).", exception)
        viewModel.permissionObserver.setStatus(LocationStatus.NOT_AVAILABLE)
    }
}
