/*
 * Emits one interaction to a slot source, then disposes the optional handle once emit returns.
 */
package app.indicator

import kotlinx.coroutines.DisposableHandle

class RequestCoroutine(
    private val source: SlotSource,
    private val request: Interaction,
    private val onDone: DisposableHandle?
) {
    suspend fun run() {
        source.emit(request)
        onDone?.dispose()
    }
}
