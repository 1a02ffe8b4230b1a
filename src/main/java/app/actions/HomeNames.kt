/*
 * Two typealiases give the home screen's state holder and view model second names, and two
 * coroutine pieces report the active timetable version to the screen. ActionsLaunchBlock reads the
 * version and passes it to errorChannel. When a launch using ActionsExceptionHandler throws, the
 * handler passes a version of null instead and logs the failure.
 */
package app.actions

import app.logging.CrashLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** The home screen's state holder, under the name app/actions/BoundAction.kt's menu kind gives it. */
typealias MenuActions = MainScreenState

/** The home screen's view model, under the name app/actions/BoundAction.kt's kind 1 gives it. */
typealias ActionsViewModel = MainViewModel

/**
 * The error handler of the load that writing to the author starts (kind 0 of the R8-merged
 * app/actions/LoadErrorHandler.java, MainViewModel's, under the name BoundAction.kt gives it): the
 * e-mail is written without a timetable version, and the error is logged.
 */
class ActionsExceptionHandler(private val viewModel: MainViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The null version is handed over before the log call runs.
        viewModel.screenState.errorChannel.g(TimetableVersion(null))
        CrashLogger.log("Failed to load active city timetable version.", exception)
    }
}

/**
 * The load that writing to the author starts (BoundAction.kt kind 1): the data version of the
 * timetable in use, sent to the screen, which writes the e-mail with it.
 */
class ActionsLaunchBlock(private val viewModel: MainViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the first value of activeVersion is read. If that value is null, the version sent
        // is null; otherwise it is the pair's second item.
        val version = viewModel.timetableRepository.activeVersion.first()?.second
        viewModel.screenState.errorChannel.g(TimetableVersion(version))
    }
}
