/*
 * Implements a Flow whose collect behaves according to kind. Most kinds collect the delegate flow
 * through a CollectorWrapper built from a fixed code, the downstream collector and the payload,
 * with the payload cast to the type that kind expects. Kind 4 runs the delegate as a start action,
 * then hands the payload StateFlow straight to the collector. Kind 5 collects a nested
 * ContinuationAdapter through a wrapper built around the payload predicate. Every branch casts, so
 * kind, delegate and payload must be paired consistently at construction, or collect throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import app.alerts.Alert
import app.flow.CollectorWrapper
import app.history.HistoryQuery
import app.stations.Station
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.SafeCollector

class ContinuationAdapter<T>(
    val kind: Int,
    val delegate: Any?,
    val payload: Any?,
) : Flow<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        when (kind) {
            0 -> (delegate as Flow<Any?>).collect(
                CollectorWrapper(2, collector, payload as String)
            )

            1 -> (delegate as SharedFlow<Any?>).collect(
                CollectorWrapper(6, collector, payload as Alert)
            )

            2 -> (delegate as Flow<Any?>).collect(
                CollectorWrapper(7, collector, payload as Station)
            )

            3 -> (delegate as Flow<Any?>).collect(
                CollectorWrapper(9, collector, payload as HistoryQuery)
            )

            4 -> {
                // The start action emits through a checked collector; the upstream then goes to the collector directly.
                val safeCollector = SafeCollector(collector, currentCoroutineContext())
                try {
                    (delegate as suspend FlowCollector<T>.() -> Unit).invoke(safeCollector)
                } finally {
                    // This runs in finally so the checked collector is released even when the
                    // start action throws; in that case the StateFlow is never collected.
                    safeCollector.releaseIntercepted()
                }
                (payload as StateFlow<T>).collect(collector)
            }

            5 -> {
                // The same wrapper instance serves as the abort owner, so the identity check below
                // can tell this collector's abort apart from one raised by a nested collector.
                val token = CollectorWrapper(11, payload as suspend FlowCollector<T>.(Any?) -> Boolean, collector)
                try {
                    (delegate as ContinuationAdapter<Any?>).collect(token)
                } catch (error: AbortFlowException) {
                    // Only an abort raised by this collector ends the collection quietly.
                    if (error.owner !== token) throw error
                    // The abort is swallowed, but if the coroutine was cancelled meanwhile,
                    // ensureActive rethrows so the cancellation is not lost.
                    currentCoroutineContext().ensureActive()
                }
            }

            else -> (delegate as Flow<Any?>).collect(
                CollectorWrapper(13, collector, payload)
            )
        }
    }
}
