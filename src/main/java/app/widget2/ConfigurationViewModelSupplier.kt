/*
 * Holds off building a view model factory, or calling an int callback, until the supplier is
 * invoked. Which of the two target holds depends on the constructor that ran.
 */
package app.widget2

import kotlin.jvm.internal.Ref

// Modes 0 and 1 produce a view model factory; mode 2 passes the value to the callback.
internal class ConfigurationViewModelSupplier : () -> Any {
    private val mode: Int
    private val value: Int
    private val target: Any

    /**
     * Callers pass mode 0 or 1. Any other mode sends invoke to the callback branch, where target
     * is a reference and not a function.
     */
    constructor(value: Int, repositoryRef: Ref.ObjectRef<*>, mode: Int) {
        this.mode = mode
        this.value = value
        this.target = repositoryRef
    }

    /**
     * Always sets mode 2, so invoke takes the callback branch that matches this target.
     */
    constructor(callback: (Int) -> Unit, value: Int) {
        this.mode = 2
        this.target = callback
        this.value = value
    }

    override fun invoke(): Any {
        return when (mode) {
            0 -> ViewModelFactory(value, target as Ref.ObjectRef<*>, 0)

            1 -> ViewModelFactory(value, target as Ref.ObjectRef<*>, 1)

            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Int) -> Unit).invoke(value)
                Unit
            }
        }
    }
}
