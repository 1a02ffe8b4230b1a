package syncmodule

import common.LazyValue

/** The history of viewed routes and stops and of searches (the one of b3.WeatherSyncHolder), for the view models. */
object WeatherSyncProvider {
    @JvmField val lazy: LazyValue<Any?> = LazyValue.of { b3.WeatherSyncHolder.instance.lazyValue }
}
