/*
 * Emits a caught Throwable to the collector as a failed Result instead of rethrowing it.
 */
package app.city

import kotlinx.coroutines.flow.FlowCollector

private class ErrorEmitter<T> : suspend (FlowCollector<Result<T>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<T>>, error: Throwable) {
        collector.emit(Result.failure(error))
    }
}
