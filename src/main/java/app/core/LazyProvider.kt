/*
 * Calls the initializer on every getValue and caches nothing, so each call may yield a new object.
 */
package app.core

/**
 * A dependency as the compiled view models' modules hand it: made when it is asked for, from the
 * app's services of the moment (the repositories it wraps are themselves made once).
 */
class LazyProvider(private val initializer: () -> Any?) {
    fun getValue(): Any? = initializer()
}
