/*
 * Migrates an older install's data at start-up. synchronize first deletes two files under
 * filesDir/v1 and the oldest preferences store, then reads the version int "a" from the app
 * preferences. Only for 2140 to 2151 does it dispatch actions that set the city, theme and start
 * tab, pin stops and routes, and register route-stop widgets. All of these go under one city id,
 * with legacy codes mapped through StopCodes, BusRouteCodes and TaxiRouteCodes, and each list is
 * JSON kept in its own preferences store. Four stores are deleted at the end through
 * deleteSharedPrefs, which picks the platform call or plain file deletion by API level.
 */
package app.sync

import android.content.Context
import android.os.Build
import app.coroutines.CityDatastore
import app.coroutines.PinnedRoute
import app.pins.ModeOrdinalWriter
import app.pins.NodePreferenceWriter
import app.pins.PinDao
import app.pins.PinRouteAction
import app.pins.PutEntry
import app.pins.RoutePinner
import app.pins.SaveSettingsAction
import app.pins.ScheduleSourceImpl
import app.pins.StopCodePinner
import app.timetable.model.LocalizedName
import app.timetable.model.PinRequest
import app.timetable.model.TransportType as VehicleType
import app.transit2.BusRouteIds as BusRouteCodes
import app.transit2.StopIds as StopCodes
import app.transit2.TramRouteIds as TaxiRouteCodes
import java.io.File
import org.json.JSONArray
import settings.AppTheme
import settings.StartTab
import settings.ThemeSettingValue

/**
 * The start-up migration from the legacy app: its files and SharedPreferences go, and for the
 * versions 2140 to 2151 its settings move into the app's stores first.
 */
object StartupSynchronizer {
    /**
     * n is the store name without ".xml". For n = "X" below API 24, this removes
     * shared_prefs/X.xml and shared_prefs/X.xml.bak under the data directory.
     */
    @JvmStatic fun deleteSharedPrefs(context: Context, n: String) {
        // From API 24 the platform call removes the store, and a false result throws
        // IllegalStateException. Below 24 the XML file and its .bak sibling are deleted
        // directly, and failures are ignored.
        if (Build.VERSION.SDK_INT >= 24) {
            if (!context.deleteSharedPreferences(n)) {
                throw IllegalStateException("Failed to delete shared preferences n=$n")
            }
        } else {
            val file = File(context.applicationInfo.dataDir, "shared_prefs")
            val file2 = File(file, "$n.xml")
            // The platform writes the .bak beside a store while saving and can load the store back
            // from it, so both files are removed.
            val backup = File("${file2.path}.bak")
            file2.delete()
            backup.delete()
        }
    }

    /**
     * The flags "a" (a widget moved) and "b" (a route moved) go to [flagStore], the theme and the
     * start tab to [appSettings], the city and the pinned stops and routes to [favorites], the
     * route-stop widgets to [widgets].
     */
    @JvmStatic suspend fun synchronize(
        context: Context,
        flagStore: ScheduleSourceImpl,
        appSettings: ScheduleSourceImpl,
        favorites: CityDatastore,
        widgets: PinDao,
    ) {
        val dir = File(context.filesDir, "v1")
        // These legacy files and the oldest store are removed for every version, before
        // anything is read.
        File(dir, "data").delete()
        File(dir, "shifts").delete()
        // The version is read from the APP_PREFS_V1 store below, so this older store is not needed
        // for the check.
        deleteSharedPrefs(context, "com.example.p.barbuses.APP_PREFS")
        // Each of these names is both read below and deleted at the end, so it is kept in a val.
        val appPrefsName = "com.example.p.barbuses.APP_PREFS_V1"
        val transportPrefsName = "com.example.p.barbuses.T_PREFS_V1"
        val widgetPrefsName = "com.example.p.barbuses.W_PREFS_V1"
        // Mode 0 is MODE_PRIVATE. A store that does not exist opens empty, so every read below
        // returns its default.
        val appPrefs = context.getSharedPreferences(appPrefsName, 0)
        // Gives -1 when the key is absent, which is outside the range below, so nothing is
        // carried over.
        val version = appPrefs.getInt("a", -1)
        // Stored data is carried over only for versions 2140 until 2152
        if (version in 2140 until 2152) {
            // Every migrated favorite and widget is stored under this city, so it is set
            // first.
            val cityId = "baranavicy"
            favorites.dispatch(SaveSettingsAction(LocalizedName(cityId, ""), null))
            // Only "c" under "f" changes the theme; any other value, or none, leaves the theme
            // setting untouched.
            if (appPrefs.getString("f", null) == "c") {
                // Dynamic colours are chosen only from API 31, the level from which ThemeContent
                // calls the dynamic schemes; older devices get Green.
                val theme = ThemeSettingValue(
                    if (Build.VERSION.SDK_INT >= 31) AppTheme.DynamicColors else AppTheme.Green, true)
                appSettings.dispatch(NodePreferenceWriter(theme, null))
            }
            // Each letter from "a" to "f" under "g" picks one tab. An unknown or missing value
            // gives null, and no tab is written.
            val startTab = when (appPrefs.getString("g", null)) {
                "a" -> StartTab.LastSelectedTab
                "b" -> StartTab.Nearby
                "c" -> StartTab.Transport
                "d" -> StartTab.Stops
                "e" -> StartTab.Routes
                "f" -> StartTab.My
                else -> null
            }
            if (startTab != null) {
                appSettings.dispatch(ModeOrdinalWriter(startTab, null))
            }

            // The transport store holds the pinned stops under "e" and the pinned routes under
            // "d", each as a JSON string.
            val transportPrefs = context.getSharedPreferences(transportPrefsName, 0)
            val stopsJson = transportPrefs.getString("e", null)
            // Blank strings are skipped because building a JSONArray from an empty string
            // throws JSONException.
            if (stopsJson != null && !stopsJson.isBlank()) {
                val stops = JSONArray(stopsJson)
                // Each element is read as a string and mapped. For example, ["12","99"] pins the
                // code for "12" and drops "99" when the map has no entry for it.
                for (i in 0 until stops.length()) {
                    // Legacy stop ids without an entry in StopCodes are dropped.
                    val code = StopCodes.map[stops.getString(i)]
                    if (code != null) {
                        // Each stop is a separate dispatch, and nothing here undoes earlier
                        // dispatches when a later element throws.
                        favorites.dispatch(StopCodePinner(cityId, code, null))
                    }
                }
            }

            val routesJson = transportPrefs.getString("d", null)
            if (routesJson != null && !routesJson.isBlank()) {
                val routes = JSONArray(routesJson)
                var routeAdded = false
                for (i in 0 until routes.length()) {
                    // Type code "a" is a bus and "b" a route taxi; any other code skips the
                    // whole entry.
                    val entry = routes.getJSONObject(i)
                    // Each route entry is an object: "a" holds the type code and "b" the array of
                    // route numbers. getString throws JSONException when a key is missing.
                    val typeKey = entry.getString("a")
                    val type = if (typeKey == "a") {
                        VehicleType.Bus
                    } else if (typeKey == "b") {
                        VehicleType.RouteTaxi
                    } else {
                        null
                    }
                    if (type == null) continue
                    // Every number is looked up in the map for the entry's type. For example,
                    // {"a":"a","b":["1","2"]} looks up "1" and "2" among the bus routes.
                    val numbers = entry.getJSONArray("b")
                    for (j in 0 until numbers.length()) {
                        val number = numbers.getString(j)
                        // After the check above, type is Bus or RouteTaxi here, so the else branch
                        // is never taken.
                        val route = when (type) {
                            VehicleType.Bus -> BusRouteCodes.map[number]
                            VehicleType.RouteTaxi -> TaxiRouteCodes.map[number]
                            else -> null
                        }
                        if (route != null) {
                            favorites.dispatch(
                                RoutePinner(cityId, PinnedRoute(type, route), null))
                            routeAdded = true
                        }
                    }
                }
                // The flag is set only if at least one route was added.
                if (routeAdded) {
                    flagStore.dispatch(PinRouteAction("b", null))
                }
            }

            // The widget list is under "a" of its own store. Each element is an object with one
            // key, the widget id, whose value holds the type name, route number and stop id under
            // "a", "b" and "c".
            val widgetsJson = context.getSharedPreferences(widgetPrefsName, 0).getString("a", null)
            if (widgetsJson != null && !widgetsJson.isBlank()) {
                val entries = JSONArray(widgetsJson)
                var widgetAdded = false
                for (i in 0 until entries.length()) {
                    val entry = entries.getJSONObject(i)
                    // The entry's first key is the widget id and must parse as an Int;
                    // otherwise toInt throws NumberFormatException.
                    val widgetId = entry.keys().next()
                    val widget = entry.getJSONObject(widgetId)
                    val typeName = widget.getString("a")
                    // Widget types are spelled out as "Bus" and "RouteTaxi", unlike the one-letter
                    // codes of the route list.
                    val type = if (typeName == "Bus") {
                        VehicleType.Bus
                    } else if (typeName == "RouteTaxi") {
                        VehicleType.RouteTaxi
                    } else {
                        null
                    }
                    val routeNumber = widget.getString("b")
                    // A null type falls to else, so route is null and the widget is skipped below.
                    val route = when (type) {
                        VehicleType.Bus -> BusRouteCodes.map[routeNumber]
                        VehicleType.RouteTaxi -> TaxiRouteCodes.map[routeNumber]
                        else -> null
                    }
                    val stop = StopCodes.map[widget.getString("c")]
                    // A widget is saved only when its type, route and stop all map to current
                    // codes.
                    if (type != null && route != null && stop != null) {
                        // toInt runs only for widgets whose codes all mapped, so a non-numeric id
                        // throws only then.
                        widgets.dispatch(PutEntry(widgetId.toInt(), PinRequest(cityId, type, route, stop), null))
                        widgetAdded = true
                    }
                    if (widgetAdded) {
                        flagStore.dispatch(PinRouteAction("a", null))
                    }
                }
            }
        }
        // Runs for every version, so legacy stores are removed even when nothing was carried
        // over. A JSONException or NumberFormatException above leaves them in place.
        deleteSharedPrefs(context, appPrefsName)
        // From API 24 a failed delete throws IllegalStateException, and the stores after the
        // failing one are then left in place.
        deleteSharedPrefs(context, transportPrefsName)
        // This store is deleted without being read.
        deleteSharedPrefs(context, "com.example.p.barbuses.P_PREFS_V1")
        deleteSharedPrefs(context, widgetPrefsName)
    }
}
