/*
 * Names the five string keys the history lists are stored under, and builds the updated map for
 * one city when its list is saved or cleared.
 */
package app.pins

import androidx.datastore.preferences.core.stringPreferencesKey
import app.timetable.model.CityId

/**
 * Keys of the browsing and search history, each a JSON map of CityId to a list: route entries,
 * route-stop entries, stop entries, find-routes searches and search queries.
 */
object EntryStorageKeys {
    @JvmField val typedEntriesKey = stringPreferencesKey("typed_entries")
    @JvmField val entriesKey = stringPreferencesKey("entries")
    @JvmField val optionEntriesKey = stringPreferencesKey("option_entries")
    @JvmField val routeItemsKey = stringPreferencesKey("route_items")
    @JvmField val keyedEntriesKey = stringPreferencesKey("keyed_entries")

    /**
     * A copy of [map] with the list of [city] replaced by [items], or removed when [items] is null.
     */
    @JvmStatic
    fun mergeEntries(map: Map<*, *>, city: String, items: ArrayList<*>?): HashMap<Any?, Any?> {
        // Copying leaves the caller's map untouched, so a map decoded from the data is still
        // usable after the merge.
        val merged = HashMap<Any?, Any?>(map)
        // The city is wrapped in CityId to match the map's keys. Null items removes that city and
        // a list replaces or adds it; other cities are kept.
        if (items == null) merged.remove(CityId(city)) else merged[CityId(city)] = items
        return merged
    }
}
