/*
 * Turns each DataStore Preferences snapshot into one typed value and passes it downstream, so one
 * class serves many different reads. The read is chosen by a number fixed at construction and
 * applied to every snapshot. Plain keys are read directly, with defaults only where the code gives
 * them. JSON-encoded maps keyed by CityId or Int are decoded with kotlinx.serialization. A kind
 * with no branch throws on the first emission, not at construction.
 */
package app.settings.flow

import androidx.datastore.preferences.core.Preferences
import app.coroutines.CityDayShiftsMetadata
import app.coroutines.PinnedRoute
import app.coroutines.TimetableUpdateCheckMetadata
import app.data.history.EntryValue
import app.data.history.FindRoutesHistoryEntry
import app.data.history.RouteEvent
import app.data.history.StopHistoryEntry
import app.pins.EntryStorageKeys
import app.pins.FocusActions
import app.pins.PinKeys
import app.pins.RequestStorageKeys
import app.pins.SlotStorageKeys
import app.timetable.model.CityId
import app.timetable.model.LocalizedName
import app.timetable.model.PinRequest
import app.timetable.model.SortKey
import app.timetable.model.StopEntry
import app.timetable.model.StopRequest
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.coroutines.flow.FlowCollector
import settings.StartTab

/**
 * Collects the app's DataStore data for app.pins.OffsetFlow and hands on, for each snapshot, the
 * value of the read that [kind] names (OffsetFlow offset + 2): the selected city, the pins, the
 * timetable bookkeeping, the history, the widget configurations and the settings (the start tab 26).
 */
@Suppress("UNCHECKED_CAST")
class SettingsFlowMapper(
    private val collector: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Runs once per snapshot, each time choosing the branch by the same kind.
     */
    override suspend fun emit(value: Any?) {
        // The upstream must emit Preferences, and any other value fails here with
        // ClassCastException.
        val prefs = value as Preferences
        collector.emit(
            when (kind) {
                // Null while no city is stored, so downstream can tell no choice from a chosen
                // city.
                2 -> prefs[PinKeys.primaryName]?.let(::CityId)
                // Null when no primary name is stored; otherwise the fallback key is read as well.
                3 -> prefs[PinKeys.primaryName]?.let { LocalizedName(it, prefs[PinKeys.fallbackName].orEmpty()) }
                // A malformed stored string makes Json.decodeFromString throw a
                // SerializationException, which reaches the collecting flow.
                4 -> prefs.decodeMap(PinKeys.pinnedRoutes, CityId.serializer(), SetSerializer(typed<PinnedRoute>(PinnedRoute.Companion.serializer())))
                5 -> prefs.decodeMap(PinKeys.pinnedStops, CityId.serializer(), SetSerializer(typed<SortKey>(SortKey.Companion.serializer())))
                6 -> prefs.decodeMap(SlotStorageKeys.CITY_STOPS, CityId.serializer(), ListSerializer(typed<StopEntry>(StopEntry.Companion.serializer())))
                7 -> prefs.decodeMap(SlotStorageKeys.UPDATE_CHECKS, CityId.serializer(), typed<TimetableUpdateCheckMetadata>(TimetableUpdateCheckMetadata.Companion.serializer()))
                8 -> prefs.decodeMap(SlotStorageKeys.CITY_DAY_SHIFTS, CityId.serializer(), typed<CityDayShiftsMetadata>(CityDayShiftsMetadata.Companion.serializer()))
                // Unlike the maps, this plain value has no default and is null when unset.
                9 -> prefs[SlotStorageKeys.citiesSize]
                10 -> prefs.decodeMap(EntryStorageKeys.typedEntriesKey, CityId.serializer(), ListSerializer(typed<RouteEvent>(RouteEvent.Companion.serializer())))
                11 -> prefs.decodeMap(EntryStorageKeys.entriesKey, CityId.serializer(), ListSerializer(typed<EntryValue>(EntryValue.Companion.serializer())))
                12 -> prefs.decodeMap(EntryStorageKeys.optionEntriesKey, CityId.serializer(), ListSerializer(typed<StopHistoryEntry>(StopHistoryEntry.Companion.serializer())))
                13 -> prefs.decodeMap(EntryStorageKeys.routeItemsKey, CityId.serializer(), ListSerializer(typed<FindRoutesHistoryEntry>(FindRoutesHistoryEntry.Companion.serializer())))
                14 -> prefs.decodeMap(EntryStorageKeys.keyedEntriesKey, CityId.serializer(), ListSerializer(String.serializer()))
                // The request maps are keyed by Int instead of by city.
                15 -> prefs.decodeMap(RequestStorageKeys.pinRequestsKey, Int.serializer(), typed<PinRequest>(PinRequest.Companion.serializer()))
                16 -> prefs.decodeMap(RequestStorageKeys.stopRequestsKey, Int.serializer(), typed<StopRequest>(StopRequest.Companion.serializer()))
                17 -> prefs.decodeMap(SlotStorageKeys.DATA_VERSION_MILLIS, CityId.serializer(), Long.serializer())
                18 -> prefs[FocusActions.flagKey]
                // A new timetable is put in use at once unless the setting says otherwise.
                19 -> prefs[FocusActions.AUTO_APPLY] ?: true
                // The start tab (a StartTab ordinal); until one is chosen, the last one open.
                26 -> StartTab.entries.getOrElse(prefs[FocusActions.MODE] ?: 0) { StartTab.LastSelectedTab }
                else -> throw IllegalArgumentException("No read of kind=$kind.")
            }
        )
    }

    /**
     * The cast is unchecked. It relies on each serializer passed in producing the type named at
     * the call.
     */
    private fun <T> typed(raw: KSerializer<*>): KSerializer<T> = raw as KSerializer<T>

    /** The JSON map stored under [key]; empty when nothing is stored. */
    private fun <K, V> Preferences.decodeMap(
        key: Preferences.Key<String>,
        keySerializer: KSerializer<K>,
        valueSerializer: KSerializer<V>,
    ): Map<K, V> = this[key]?.let { Json.decodeFromString(MapSerializer(keySerializer, valueSerializer), it) }.orEmpty()
}
