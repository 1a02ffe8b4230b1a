/*
 * Suspending task whose run step asks its owning EventNode to flush.
 */
package app.indicator

class FlushCoroutine(private val owner: EventNode) {
    suspend fun run() {
        owner.flush()
    }
}
