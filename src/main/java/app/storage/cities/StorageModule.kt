/*
 * Creates one ValueHolder from false and ServiceProvider(1) when the object is first accessed.
 */
package app.storage.cities

import app.actions.ServiceProvider
import app.values.ValueHolder

/** The storage's re-authentication (ServiceProvider 1, an app.widgets.ReAuthHolder). */
object StorageModule {
    @JvmField
    val reAuthHolder = ValueHolder(false, ServiceProvider(1))
}
