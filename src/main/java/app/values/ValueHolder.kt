/*
 * Wraps one service factory in a Kotlin lazy, so each Lazy runs its factory at most once and later
 * reads return the same instance.
 */
package app.values

/**
 * One service of the app's small DI (the holders filled by app.actions.ServiceProvider): [value]
 * builds the service with its factory on first use, once. App.onCreate replaces [value] for the
 * services that need the application.
 */
class ValueHolder(enabled: Boolean, factory: () -> Any?) {
    @JvmField
    var value: Lazy<Any?> = lazy(factory)
}
