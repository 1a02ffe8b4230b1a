package app.settings

import app.pins.BooleanFlagWriterA
import app.pins.ScheduleSourceImpl

/**
 * Writes the boolean [value] through the data source held by [store].
 */
suspend fun enableFlagJob(store: SettingsStore, value: Boolean) {
    val source = store.source
    // The cast throws unless scheduleSource is a ScheduleSourceImpl.
    val implS2 = source.scheduleSource as ScheduleSourceImpl
    implS2.b(BooleanFlagWriterA(value, null))
}
