/*
 * Zero-argument callback that passes its stored arrival to the target function. Every kind value,
 * listed or not, makes the same call.
 */
package app.tips

import app.timetable.model.Arrival

class TipCallback(
    private val kind: Int,
    private val target: (Arrival) -> Unit,
    private val argument: Arrival
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> target(argument)
            1 -> target(argument)
            2 -> target(argument)
            3 -> target(argument)
            4 -> target(argument)
            else -> target(argument)
        }
    }
}
