package app.actions

import app.route.TransportStateHolder
import app.route.TransportViewModel
import app.route.UnselectedRouteState
import app.stops.ClearSelection
import app.stops.StopsViewModel

/**
 * No-argument action on [target]; [kind] selects which one runs. These are the app roles of the
 * R8-merged app/actions/DispatchAction.kt that the screens in the build use, moved here under the
 * name their callers use (kind 18); kind 22, which the stops screen builds, was not in it.
 */
class DispatchAction(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            // Closes the route options of the transport screen.
            18 -> {
                val controller = (target as TransportViewModel).screenState.holder as TransportStateHolder
                val screen = UnselectedRouteState.instance
                controller.allRoutesState.value = screen
                return Unit
            }
            // Closes the stop options of the stops screen.
            22 -> {
                (target as StopsViewModel).screen.state.value = ClearSelection.instance
                return Unit
            }
            else -> throw IllegalArgumentException("DispatchAction kind $kind")
        }
    }
}
