/*
 * Provides one MyItemsRepository over the shared WeatherSync, taken from the sync module's lazily
 * held value and cast.
 */
package app.myitemsmodule

import app.core.LazyProvider
import app.myitems.MyItemsRepository
import app.weather.sync.WeatherSync

/** The My tab's view of the viewed history, for its view model. */
object MyItemsModule {
    @JvmField val provider = LazyProvider { MyItemsRepository(syncmodule.WeatherSyncProvider.lazy.value as WeatherSync) }
}
