/*
 * Holds two values of two different LazyValue types, and each one's factory returns
 * CityRepositoryHolder.instance, so both lead to the same holder.
 */
package app.city.di

/**
 * The active city's timetable data (the one of app.city.CityRepositoryHolder) for the view models
 * that read this holder: the route stops screen's (lazy) and the stop board's (lazyValue).
 */
object CityRepositoryProvider {
    @JvmField val lazy: app.core.LazyValue<Any?> = app.core.LazyValue.of { app.city.CityRepositoryHolder.instance }
    @JvmField val lazyValue: app.util.LazyValue<Any?> = app.util.LazyValue.of { app.city.CityRepositoryHolder.instance }
}
