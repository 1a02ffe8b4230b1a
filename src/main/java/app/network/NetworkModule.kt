/*
 * Provides one NetworkMonitor whose source, typed Any, is a NetworkStatusRepository built from the
 * application context that CitySettingsHolder holds.
 */
package app.network

import app.core.LazyProvider
import app.data.NetworkStatusRepository

/** The device's network state ([source], a NetworkStatusRepository), for the My tab's view model. */
class NetworkMonitor(@JvmField val source: Any)

object NetworkModule {
    @JvmField val provider = LazyProvider { NetworkMonitor(NetworkStatusRepository(app.settings.CitySettingsHolder.instance.appContext.value)) }
}
