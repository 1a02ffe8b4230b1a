/*
 * Runs a stop tap and gives the action value equality over kind, owner identity and stop, so
 * rebuilt instances for the same stop compare equal.
 */
package app.route

import android.os.Bundle
import app.analytics.AnalyticsHolder
import app.data.history.StopHistoryEntry
import app.logging.CrashLogger
import app.stops.StopsViewModel
import app.timetable.model.SortKey
import app.timetable.model.Stop
import app.weather.sync.add

/**
 * A tap on a stop (R8-merged click actions; [kind] 1, the stops screen): the stop goes to the
 * screen's events, which open the stop's timetable board, and to the viewed stops.
 */
class StopClickAction(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val stop: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                val viewModel = owner as StopsViewModel
                val id = (stop as Stop).sequence
                // trySend never suspends; when the channel cannot take the key it is dropped, and
                // the history write and logging still run.
                viewModel.screen.events.trySend(SortKey(id))
                viewModel.settings.add(StopHistoryEntry(id))
                val bundle = Bundle(1)
                bundle.putShort("stopId", id)
                try {
                    AnalyticsHolder.analytics.logEvent("b_all_stops_stop_click", bundle)
                } catch (e: Exception) {
                    CrashLogger.log("Failed to log the event=b_all_stops_stop_click.", e)
                }
            }
            else -> throw IllegalArgumentException("StopClickAction kind $kind")
        }
    }

    /**
     * Matches hashCode, which also takes the owner by identity and the stop by value; a null stop
     * hashes to 0.
     */
    override fun equals(other: Any?): Boolean = other is StopClickAction && other.kind == kind && other.owner === owner && other.stop == stop
    override fun hashCode(): Int = (kind * 31 + System.identityHashCode(owner)) * 31 + stop.hashCode()
}
