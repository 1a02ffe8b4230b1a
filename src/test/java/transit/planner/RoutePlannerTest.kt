/*
 * Checks RoutePlanner and routing.Walking on Brest's sample timetable. setUp starts TestServices,
 * fetches the cities, selects Brest and loads its day shifts. Only then does it build the app.city
 * CityRepository the planner reads, so the shift data is in place first. routes() searches from a
 * fixed start with every transport type, a change time in minutes and transfers on or off, and
 * joins each result's legs. card() renders a route as departure-arrival followed by trip numbers
 * and transfer minutes in parentheses, and the assertions compare those strings.
 */
package transit.planner

import app.city.CityRepository
import app.di.TestServices
import app.pages.Transfer
import app.pages.Trip
import app.settings3.AppConfig
import app.time.DateTimeCompanion
import app.time.Time
import app.timetable.CityRepository as CitiesRepository
import app.timetable.model.TransportType
import app.trips.ui.Waiting
import app.trips.ui.Walking
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import results.RouteDistance
import routeparams.RouteSearchParams
import routing.SameStop

/** The planner and the walks between stops on Brest's timetable, on Monday 13 January 2025. */
@RunWith(RobolectricTestRunner::class)
class RoutePlannerTest {
    private lateinit var scope: CoroutineScope
    private lateinit var city: CityRepository

    @Before
    fun setUp() = runBlocking {
        scope = TestServices.start()
        val cities = AppConfig.config.value.value as CitiesRepository
        cities.fetchAvailableCities()
        cities.selectCity("brest")
        cities.loadDayShifts("brest")
        city = CityRepository()
    }

    @After
    fun tearDown() = scope.cancel()

    /** The routes from [from] to [to] leaving at 10:00 or later, as their cards show them. */
    private fun routes(from: String, to: String, transfers: Boolean = true, minutes: Int = 3) = runBlocking {
        // clear() zeroes every field before set(), so the seconds and milliseconds are zero and
        // the start is exactly 10:00. Calendar months are 0-based.
        val at = DateTimeCompanion.fromCalendar(Calendar.getInstance().apply { clear(); set(2025, 0, 13, 10, 0) })
        val planner = RoutePlanner(city)
        // minutes is the change time the planner allows between legs. The default of 3 lets the
        // 1-minute walk plus 5-minute wait below through, and 8 does not.
        val params = RouteSearchParams(from, to, at, TransportType.entries.toSet(), minutes, transfers)
        planner.find(params).map { planner.joinLegs(it) }
    }

    /**
     * For example, a trip on 5, a 5-minute transfer and a trip on 6, leaving at 10:45 and arriving
     * at 10:59, renders as "10:45-10:59 5 (5) 6".
     */
    private fun card(route: PlannedRoute) = "${route.departure.time}-${route.arrival} " + route.legs.joinToString(" ") {
        when (it) {
            is Trip -> it.routeNumber
            is Transfer -> "(${it.duration.totalMinutes})"
        }
    }

    @Test
    fun routesByDepartureWithTheTransfersThatBeatTheDirectOnes() {
        // Bus 1 leaves Вокзал at 10:20 and every 40 minutes, 15 minutes to Восток; between them,
        // route taxi 5 and trolleybus 6 arrive sooner than the next bus.
        assertEquals(listOf("10:20-10:35 1", "11:00-11:15 1"), routes("Вокзал", "Восток", transfers = false).take(2).map(::card))
        // With transfers allowed, the second result is the change from 5 to 6. It arrives at
        // 10:59, before the 11:00 bus would even leave.
        assertEquals(listOf("10:20-10:35 1", "10:45-10:59 5 (5) 6"), routes("Вокзал", "Восток").take(2).map(::card))
    }

    @Test
    fun transfersWithTheirWalksAndWaitsOnlyWhenAllowed() {
        val first = routes("Ковалёво", "Восток").first()
        assertEquals("10:40-10:59 12 (6) 6", card(first))
        // Off bus 12 at ЦУМ, a walk to the platform across the street, then a wait for trolleybus 6.
        assertEquals(listOf(Walking(Time(1), 45), Waiting(Time(5))), first.details.filter { it is Walking || it is Waiting })
        // Without transfers there is no route at all between these two stops.
        assertEquals(emptyList<PlannedRoute>(), routes("Ковалёво", "Восток", transfers = false))
        // Eight minutes to change miss that trolleybus: bus 1 is next.
        assertEquals("10:40-11:15 12 (19) 1", card(routes("Ковалёво", "Восток", minutes = 8).first()))
    }

    @Test
    fun walksBetweenStopsAtTheirBoundaries() = runBlocking {
        val walking = routing.Walking(city)
        // sampleCountFor turns meters into walking minutes: under 10 m is 0, from 10 m up to under
        // 78 m is 1, 78 m is 2, and 350 m is 5. The pairs 9.99/10 and 77.9/78 pin where each step
        // starts.
        assertEquals(listOf(0, 1, 1, 2, 5), listOf(9.99f, 10f, 77.9f, 78f, 350f).map { walking.sampleCountFor(it).totalMinutes })
        // A stop paired with itself gives SameStop rather than a distance.
        assertEquals(SameStop, walking.calculateDistance(1, 1))
        // Вокзал's two platforms are 45 m apart, and no other stop is within 350 m of them.
        val platforms = walking.calculateDistance(1, 2) as RouteDistance
        assertEquals(45, Math.round(platforms.distanceMeters))
        assertEquals(1, platforms.walkingTime.totalMinutes)
        // Only stop 2 is found near stop 1, and its id is compared as a Short.
        assertEquals(listOf(2.toShort()), walking.findNearbyStops(1).map { it.to.id })
    }
}
