/*
 * Names the DataStore keys for the downloaded timetable data, each read and written with its own
 * typed key: the per-city maps as JSON strings, the migration version as an int, and the check
 * time and city count as longs.
 */
package app.pins

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Keys of the downloaded timetables: the slots, update checks, day shifts and data versions of each
 * city (JSON maps keyed by CityId), the time of the last timetable check, the size of the city
 * list, and the version of this data for the migrations.
 */
object SlotStorageKeys {
    @JvmField val CITY_STOPS = stringPreferencesKey("city_stops")
    @JvmField val UPDATE_CHECKS = stringPreferencesKey("update_checks")
    @JvmField val CITY_DAY_SHIFTS = stringPreferencesKey("city_day_shifts")
    @JvmField val DATA_VERSION_MILLIS = stringPreferencesKey("data_version_millis")
    /**
     * Renaming any key leaves values stored under the old name unseen by the new one.
     */
    @JvmField val MIGRATION_VERSION = intPreferencesKey("migration_version")
    @JvmField val lastTimetableCheck = longPreferencesKey("last_timetable_check")
    @JvmField val citiesSize = longPreferencesKey("cities_size")
}
