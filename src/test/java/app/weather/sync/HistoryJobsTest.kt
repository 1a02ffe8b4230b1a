/*
 * Tests the history jobs that write into WeatherSync's store, keyed by city id. Before each test
 * the settings holder is pointed at the application and the app DataStore is cleared. Each test
 * then saves Brest as the city through CityDatastore, runs jobs with sync, and reads the first
 * emission of the store's flows.
 */
package app.weather.sync

import androidx.datastore.preferences.core.edit
import app.coroutines.CityDatastore
import app.data.history.FindRoutesHistoryEntry
import app.data.history.RouteEvent
import app.data.history.StopHistoryEntry
import app.pins.appDataStore
import app.settings.CitySettingsHolder
import app.time.DateTimeCompanion
import app.timetable.model.CityId
import app.timetable.model.LocalizedName
import app.timetable.model.TransportType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The browsing and search history of the selected city. */
@RunWith(RobolectricTestRunner::class)
class HistoryJobsTest {
    private val brest = CityId("brest")

    @Before
    fun clearData() = runBlocking<Unit> {
        // The context is set before the DataStore is touched.
        CitySettingsHolder.instance.appContext = lazyOf(RuntimeEnvironment.getApplication())
        appDataStore().edit { it.clear() }
    }

    @Test
    fun searchHistoryKeepsTheNewest15QueriesNewestFirst() = runBlocking {
        CityDatastore().saveSetupAction(LocalizedName("brest", "Brest"))
        val sync = WeatherSync()
        // Sixteen queries are one over the limit of 15, so the oldest, q1, is dropped.
        for (i in 1..16) SearchHistoryJob(sync, "q$i").sync()
        // A repeated query moves to the front instead of appearing twice (so q2 stays); it is trimmed.
        SearchHistoryJob(sync, " q5 ").sync()

        val queries = sync.store.searchFlow.first().getValue(brest)
        assertEquals(15, queries.size)
        // The trimmed q5 moves to the front; the rest follow newest first, from q16.
        assertEquals(listOf("q5", "q16", "q15", "q14"), queries.take(4))
        // q2 ends up last, which shows q1 was the one dropped and that q5 was not counted twice.
        assertEquals("q2", queries.last())
    }

    @Test
    fun viewedEntriesAreReplacedByIdOrAdded() = runBlocking<Unit> {
        CityDatastore().saveSetupAction(LocalizedName("brest", "Brest"))
        val sync = WeatherSync()
        val again = RouteEvent(TransportType.Bus, 3)
        // The third event has the same id as this one, so it replaces it instead of adding a third
        // entry.
        HourlySyncJob(sync, RouteEvent(TransportType.Bus, 3)).sync()
        HourlySyncJob(sync, RouteEvent(TransportType.Trolleybus, 3)).sync()
        HourlySyncJob(sync, again).sync()
        ForecastSyncJob(sync, StopHistoryEntry(7)).sync()
        AlertSyncJob(sync, FindRoutesHistoryEntry("a", "b", DateTimeCompanion.now(), hashSetOf(TransportType.Bus), 3, true)).sync()

        val routes = sync.store.hourlyFlow.first().getValue(brest)
        // Each id is a list of the transport type and the number, stored as a Short.
        assertEquals(listOf(listOf<Any>(TransportType.Bus, 3.toShort()), listOf<Any>(TransportType.Trolleybus, 3.toShort())), routes.map { it.id })
        // The replacing entry's timestamp is the one kept.
        assertEquals(again.timestamp, routes[0].timestamp)
        assertEquals(listOf(listOf<Any>(7.toShort())), sync.store.forecastFlow.first().getValue(brest).map { it.id })
        assertEquals(setOf(TransportType.Bus), sync.store.alertsFlow.first().getValue(brest).single().routes)
    }

    @Test
    fun noSelectedCityFails() = runBlocking<Unit> {
        // No city was saved in this test, so the job fails at sync.
        val failure = runCatching { SearchHistoryJob(WeatherSync(), "q").sync() }.exceptionOrNull()
        assertEquals("Active city is not found!", failure!!.message)
    }
}
