/*
 * Writes legacy SharedPreferences files, runs StartupSynchronizer.synchronize once, and reads back
 * the app DataStore, CityDatastore and PinDao to see what moved. legacyStoreExists checks the XML
 * file under shared_prefs to confirm a legacy store was deleted. clearData empties the app
 * DataStore before every test and gives CitySettingsHolder the test application. The version
 * stored in APP_PREFS_V1 decides whether anything moves: 2145 does, 2152 does not.
 */
package app.sync

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.coroutines.CityDatastore
import app.coroutines.PinnedRoute
import app.pins.FocusActions
import app.pins.PinDao
import app.pins.SavedKeys
import app.pins.ScheduleSourceImpl
import app.pins.appDataStore
import app.settings.CitySettingsHolder
import app.timetable.model.CityId
import app.timetable.model.SortKey
import app.timetable.model.TransportType
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.AppTheme
import settings.StartTab
import settings.ThemeSettingValue

/** The legacy app's settings move into the app's stores, once, and its own stores go. */
@RunWith(RobolectricTestRunner::class)
class StartupSynchronizerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val baranavicy = CityId("baranavicy")

    @Before
    fun clearData() = runBlocking<Unit> {
        CitySettingsHolder.instance.appContext = lazyOf(context)
        // Each test starts from an empty app DataStore, which doesNothingWithoutLegacyData relies
        // on.
        appDataStore().edit { it.clear() }
    }

    /** Writes the legacy store [name] as the old app did, with commit. */
    private fun legacy(name: String, write: SharedPreferences.Editor.() -> Unit) {
        context.getSharedPreferences("com.example.p.barbuses.$name", 0).edit().apply(write).commit()
    }

    /**
     * Writes only the version. The tests that move stops, routes or widgets call it so the move
     * happens.
     */
    private fun version(v: Int = 2145) = legacy("APP_PREFS_V1") { putInt("a", v) }

    private fun synchronize() = runBlocking {
        // runBlocking waits for the whole move, so each assertion sees its result.
        StartupSynchronizer.synchronize(context, ScheduleSourceImpl(), ScheduleSourceImpl(), CityDatastore(), PinDao())
    }

    private fun stored(): Preferences = runBlocking { appDataStore().data.first() }

    /**
     * The path uses the same prefix legacy writes with, under the app's data directory.
     */
    private fun legacyStoreExists(name: String) =
        File(context.dataDir, "shared_prefs/com.example.p.barbuses.$name.xml").exists()

    @Test
    fun movesCityThemeAndStartTab() {
        // With version 2145, f set to c yields the dynamic-colours theme and g set to b yields the
        // Nearby start tab, as asserted below.
        legacy("APP_PREFS_V1") { putInt("a", 2145); putString("f", "c"); putString("g", "b") }
        synchronize()
        assertEquals(baranavicy, runBlocking { CityDatastore().activeCity.first() })
        // Android 12 and newer (the test host is 35) get the dynamic colours.
        val theme = Json.decodeFromString(ThemeSettingValue.serializer(), stored()[FocusActions.NODE]!!)
        assertEquals(ThemeSettingValue(AppTheme.DynamicColors, true), theme)
        // The start tab is stored as its StartTab ordinal under FocusActions.MODE.
        assertEquals(StartTab.Nearby.ordinal, stored()[FocusActions.MODE])
        assertFalse(legacyStoreExists("APP_PREFS_V1"))
    }

    @Test
    fun otherThemesAndUnknownStartTabsAreNotMoved() {
        // Theme b and tab z, with version 2140, write neither NODE nor MODE.
        legacy("APP_PREFS_V1") { putInt("a", 2140); putString("f", "b"); putString("g", "z") }
        synchronize()
        assertNull(stored()[FocusActions.NODE])
        assertNull(stored()[FocusActions.MODE])
    }

    @Test
    fun movesFavouriteStopsDroppingUnknownOnes() {
        version()
        // e holds stop codes as a JSON array. avtovokzal_n1 becomes sort key 90 in baranavicy, and
        // the unknown gone_n1 is dropped.
        legacy("T_PREFS_V1") { putString("e", """["avtovokzal_n1","gone_n1"]""") }
        synchronize()
        assertEquals(mapOf(baranavicy to setOf(SortKey(90))), runBlocking { CityDatastore().pinnedStops.first() })
        assertFalse(legacyStoreExists("T_PREFS_V1"))
    }

    @Test
    fun movesFavouriteRoutesAndSetsFlagB() {
        version()
        // An unknown code is dropped; an unknown type ("c") skips its whole entry.
        legacy("T_PREFS_V1") {
            // Entry type a gives Bus and b gives RouteTaxi. 1r1 becomes Bus 100 and 39-Tr2 becomes
            // RouteTaxi 101. The unknown 99r9 is dropped, and type c takes 1r2 down with it.
            putString("d", """[{"a":"a","b":["1r1","99r9"]},{"a":"b","b":["39-Tr2"]},{"a":"c","b":["1r2"]}]""")
        }
        synchronize()
        val routes = setOf(PinnedRoute(TransportType.Bus, 100), PinnedRoute(TransportType.RouteTaxi, 101))
        assertEquals(mapOf(baranavicy to routes), runBlocking { CityDatastore().pinnedRoutes.first() })
        // SavedKeys.ids gains b because at least one route moved.
        assertEquals(setOf("b"), stored()[SavedKeys.ids])
    }

    @Test
    fun noRouteMovedSetsNoFlag() {
        version()
        legacy("T_PREFS_V1") { putString("d", """[{"a":"a","b":["99r9"]}]""") }
        synchronize()
        // When every route code is unknown, ids stays unset.
        assertNull(stored()[SavedKeys.ids])
    }

    @Test
    fun movesWidgetsWhoseRouteAndStopAreKnownAndSetsFlagA() {
        version()
        legacy("W_PREFS_V1") {
            // Keyed by widget id. 7 has a known Bus route and stop, 8 pairs 1r1 with Tram, and 9
            // points at gone_n1. Only 7 is kept.
            putString("a", """[{"7":{"a":"Bus","b":"1r1","c":"avtovokzal_n2"}},""" +
                """{"8":{"a":"Tram","b":"1r1","c":"avtovokzal_n2"}},{"9":{"a":"RouteTaxi","b":"39-Tr1","c":"gone_n1"}}]""")
        }
        synchronize()
        val widgets = runBlocking { PinDao().pinRequests.first() }
        assertEquals(setOf(7), widgets.keys)
        val widget = widgets.getValue(7)
        // Widget 7 becomes city baranavicy with Bus in its stops field, route 100 and stop 91,
        // from 1r1 and avtovokzal_n2.
        assertEquals(listOf<Any>("baranavicy", TransportType.Bus, 100.toShort(), 91.toShort()),
            listOf(widget.cityId, widget.stops, widget.routeId, widget.stopId))
        // A moved widget adds a to SavedKeys.ids.
        assertEquals(setOf("a"), stored()[SavedKeys.ids])
        assertFalse(legacyStoreExists("W_PREFS_V1"))
    }

    @Test
    fun doesNothingWithoutLegacyData() {
        synchronize()
        // With no legacy files, the app DataStore stays completely empty.
        assertTrue(stored().asMap().isEmpty())
    }

    @Test
    fun otherVersionsMoveNothingButTheLegacyStoresAndFilesGo() {
        // Under version 2152 the favourite stop is not moved. Even so, all three legacy stores and
        // the v1 files under filesDir are deleted.
        version(2152)
        legacy("T_PREFS_V1") { putString("e", """["avtovokzal_n1"]""") }
        legacy("P_PREFS_V1") { putString("a", "x") }
        val dir = File(context.filesDir, "v1").apply { mkdirs() }
        File(dir, "data").writeText("old")
        File(dir, "shifts").writeText("old")
        synchronize()
        assertTrue(stored().asMap().isEmpty())
        // The store name is the assertion message, so a failure shows which file remained.
        for (name in listOf("APP_PREFS_V1", "T_PREFS_V1", "P_PREFS_V1")) assertFalse(name, legacyStoreExists(name))
        assertFalse(File(dir, "data").exists() || File(dir, "shifts").exists())
    }
}
