/*
 * Singleton factory function that returns a new BoundItem on each call.
 */
package app.factory

internal object BoundSupplier : () -> Any? {
    override fun invoke(): BoundItem {
        return BoundItem()
    }
}
