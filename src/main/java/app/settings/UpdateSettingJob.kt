package app.settings

import app.model.SettingRequest
import app.pins.ModeOrdinalWriter
import app.pins.ScheduleSourceImpl

/**
 * Writes [request] through the data source held by [store].
 */
suspend fun updateSettingJob(store: SettingsStore, request: SettingRequest) {
    val source = store.source
    // The cast throws if the source holds another scheduleSource implementation.
    val implS2 = source.scheduleSource as ScheduleSourceImpl
    implS2.b(ModeOrdinalWriter(request, null))
}
