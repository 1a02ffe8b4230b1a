/*
 * Suspending task whose run step asks its owning EventNode to clear.
 */
package app.indicator

class ClearCoroutine(private val owner: EventNode) {
    suspend fun run() {
        owner.clear()
    }
}
