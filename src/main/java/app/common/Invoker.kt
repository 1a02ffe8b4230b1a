/*
 * Declares one call that takes no arguments and returns any value, possibly null.
 */
package app.common

/** Something the compiled code runs without arguments (a bound method reference, app.callbacks.FunctionRef). */
interface Invoker {
    fun invoke(): Any?
}
