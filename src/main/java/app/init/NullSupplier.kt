/*
 * Singleton supplier whose invoke always returns null.
 */
package app.init

internal object NullSupplier : () -> Any? {
    override fun invoke(): Any? {
        return null
    }
}
