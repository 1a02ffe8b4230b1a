/*
 * Checks pinning of routes and stops in the active city through the CityRepository of app.city2,
 * with fresh services for each test. One pair of methods adds a pinned route and a pinned stop,
 * and the other pair removes them. The two flows show the current sets. With no active city set,
 * pinning fails and the stop flow gives null.
 */
package app.city2

import app.coroutines.CityDatastore
import app.coroutines.PinnedRoute
import app.di.TestServices
import app.timetable.model.LocalizedName
import app.timetable.model.SortKey
import app.timetable.model.TransportType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Routes and stops pinned in the active city (app/city2/CityRepository). */
@RunWith(RobolectricTestRunner::class)
class CityRepositoryTest {
    private lateinit var scope: CoroutineScope

    @Before
    fun setUp() {
        scope = TestServices.start()
    }

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun pinsAndUnpinsInTheActiveCity() = runBlocking {
        // Setting Brest in CityDatastore is what makes the pins belong to an active city.
        CityDatastore().saveSetupAction(LocalizedName("brest", "Брест"))
        val pins = CityRepository()
        pins.saveCityDetails(TransportType.Bus, 3)
        pins.saveCityCode(7)
        assertEquals(setOf(PinnedRoute(TransportType.Bus, 3)), pins.activeCityFlow.first())
        // The pinned stop 7 is shown as SortKey(7).
        assertEquals(setOf(SortKey(7)), pins.cityListFlow.first())

        pins.saveCityMeta(TransportType.Bus, 3)
        pins.saveCityNumber(7)
        // After the second pair of calls, both flows show empty sets rather than null.
        assertEquals(emptySet<Any>(), pins.activeCityFlow.first())
        assertEquals(emptySet<Any>(), pins.cityListFlow.first())
    }

    @Test
    fun withNoActiveCityNothingIsPinned() = runBlocking {
        val pins = CityRepository()
        // Without an active city, saving a stop throws IllegalStateException.
        assertEquals("Active city is not found!", assertThrows(IllegalStateException::class.java) { runBlocking { pins.saveCityCode(7) } }.message)
        // With no active city the flow gives null, not an empty set.
        assertEquals(null, pins.cityListFlow.first())
    }
}
