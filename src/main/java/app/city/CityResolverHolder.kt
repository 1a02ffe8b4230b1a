/*
 * Keeps one ValueHolder whose factory builds an ArrivalsRepository over the ProviderRegistry from
 * ScheduleCacheHolder.CACHE, and reads its value back as Lazy<ArrivalsRepository>.
 */
package app.city

import app.providers.ProviderRegistry
import app.values.ValueHolder
import typeface.ScheduleCacheHolder

/** The arrivals of the timetables, read with the day shifts of ProviderRegistry (ServiceProvider 27). */
object CityResolverHolder {
    @JvmField
    val resolver = ValueHolder(false) { ArrivalsRepository(ScheduleCacheHolder.CACHE.value.value as ProviderRegistry) }

    @Suppress("UNCHECKED_CAST")
    val holder: Lazy<ArrivalsRepository>
        get() = resolver.value as Lazy<ArrivalsRepository>
}
