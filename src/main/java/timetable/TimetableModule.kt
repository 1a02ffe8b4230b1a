package timetable

import app.startup.StartupInitializer
import app.values.ValueHolder

/** The app's one app.startup.StartupInitializer, which App.onCreate runs. */
object TimetableModule {
    @JvmField
    val manager = ValueHolder(false) { StartupInitializer() }
}
