/*
 * Wraps a flow lazily: nothing runs until collect. Collecting then hands each upstream value to
 * InputCollector together with the payload lambda and the downstream collector.
 */
package app.coroutines

import app.ui.input.InputCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The flow operators of the view models that R8 merged into app/coroutines/ContinuationAdapter.kt,
 * the roles the program builds (moved): kind 6 is onEach, [payload] a compiled suspend lambda run
 * on each value of [delegate] before it goes on (app.ui.input.InputCollector; the view models launch
 * it to collect a flow).
 */
class ContinuationAdapter<T>(
    val kind: Int,
    val delegate: Any?,
    val payload: Any?,
) : Flow<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        // An unsupported kind fails only at collection, with IllegalStateException, never at
        // construction.
        check(kind == 6) { "Unknown kind=$kind" }
        (delegate as Flow<T>).collect(InputCollector(collector as FlowCollector<Any?>, payload as Function2<Any?, Any?, Any?>) as FlowCollector<T>)
    }
}
