/*
 * service re-reads holder's value on each access. The cast checks only that the value is a Lazy,
 * not its element type.
 */
package app.storage.cities

import app.actions.ServiceProvider
import app.values.ValueHolder

/** The timetable files service (ServiceProvider 25, a CityStorageRepository). */
object TimetableServiceModule {
    @JvmField
    val holder = ValueHolder(false, ServiceProvider(25))

    @Suppress("UNCHECKED_CAST")
    val service: Lazy<TimetableService>
        get() = holder.value as Lazy<TimetableService>
}
