/*
 * PinsHolder.instance is read inside a lambda, only when LazyValue invokes it, not when this
 * object loads.
 */
package app.pins.di

/** The pinned routes and stops of the active city (the one of app.city2.PinsHolder) for the stop board's view model. */
object PinnedStopsRepositoryProvider {
    @JvmField val lazyValue: app.util.LazyValue<Any?> = app.util.LazyValue.of { app.city2.PinsHolder.instance }
}
