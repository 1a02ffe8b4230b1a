package app.core

/** A dependency made when it is first asked for, as the compiled view models' modules hand it. */
class LazyProvider(initializer: () -> Any?) {
    private val lazy = lazy(initializer)

    fun getValue(): Any? = lazy.value
}
