package app.actions

import app.location.LocationViewModel
import app.widget2.RouteStopViewModel
import app.widget3.TimetableViewModel

/**
 * A bound function reference (receiver::method, as the compiled view models build them: its arity,
 * receiver, owner class, method name and JVM signature, flags) whose call runs the action that
 * [kind] selects. These are the app roles of the R8-merged app/actions/BoundAction.kt that the
 * screens in the build use, moved here under the name their callers use.
 */
class BoundAction(
    @JvmField val arity: Int,
    @JvmField val receiver: Any?,
    @JvmField val owner: Class<*>,
    @JvmField val name: String,
    @JvmField val signature: String,
    @JvmField val flags: Int,
    @JvmField val kind: Int,
) : functions.Lambda0 {

    override fun invoke(): Any? {
        when (kind) {
            // The Nearby tab stopped: it no longer asks for the location.
            16 -> {
                (receiver as LocationViewModel).lifecycleOnStop()
                return Unit
            }
            // A widget configuration's Finish: the route-stop widget's (onFinishClick, as its view
            // model's eventFlow), the board's (its errorState); the activity updates the widget and closes.
            12 -> {
                (receiver as RouteStopViewModel).eventFlow.tryEmit(Unit)
                return Unit
            }
            17 -> {
                (receiver as TimetableViewModel).errorState.tryEmit(Unit)
                return Unit
            }
            else -> throw IllegalArgumentException("BoundAction kind $kind")
        }
    }
}
