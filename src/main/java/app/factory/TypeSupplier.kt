/*
 * Singleton factory that returns a new TypeInstance on each call, despite its nullable return
 * type.
 */
package app.factory

import app.types.TypeInstance

internal object TypeSupplier : () -> Any? {
    override fun invoke(): TypeInstance? {
        return TypeInstance()
    }
}
