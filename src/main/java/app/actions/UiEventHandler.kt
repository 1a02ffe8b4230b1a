package app.actions

import app.timetable.model.Stop
import transport.ui.StopsViewModel

/**
 * A click of a list row as the compiled screens build it: [kind] chooses what it does with the two
 * values it captured (R8 merged these lambdas).
 * - 20: a search suggestion (the StopsViewModel and the query) is put in the query field;
 * - 21: a found stop (the StopsViewModel and the stop) is chosen.
 */
class UiEventHandler(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            20 -> (first as StopsViewModel).setQuery(second as String)
            21 -> (first as StopsViewModel).onStopClick.invoke((second as Stop).sequence)
            else -> error("Unknown click kind=$kind")
        }
    }
}
