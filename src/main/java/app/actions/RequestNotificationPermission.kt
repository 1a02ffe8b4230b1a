/*
 * The constructor forwards the reference data to FunctionReferenceImpl, which keeps the bound
 * receiver that invoke casts later. Only kind 16 is handled, and every other kind throws
 * IllegalArgumentException.
 */
package app.actions

import app.timetable.model.SortKey
import app.widget4.RouteStopViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound callable reference of one argument whose [invoke] runs the action chosen by [kind] on the
 * bound receiver: 16 is the route-stop timetable's board icon (onTimetableBoardClicked): the stop
 * given goes to the screen's board events, and the screen opens the stop's board.
 */
class RequestNotificationPermission(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // The argument must be a boxed Short, and it is wrapped in a SortKey before being
            // passed to boardClicks' g.
            16 -> (receiver as RouteStopViewModel).callbacks.boardClicks.g(SortKey(p1 as Short))
            else -> throw IllegalArgumentException("RequestNotificationPermission kind $kind")
        }
        return Unit
    }
}
