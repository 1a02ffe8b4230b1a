/*
 * Compares Brest's sample timetable in slot A with the altered copy in slot B through RecordSync,
 * and checks the stops and routes that differ. setUp writes both slots through TestServices, and
 * the StopEntry values give each slot's version. The last check reads the provider cache, which is
 * expected to keep one entry after the comparison.
 */
package app.city

import app.di.TestServices
import app.providers.ProviderFactory
import app.providers.ProviderFactoryHolder
import app.timetable.model.StopEntry
import app.timetable.model.TimetableSlot
import app.timetable.model.TransportType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What differs between two versions of Brest's timetable (RecordSync). */
@RunWith(RobolectricTestRunner::class)
class RecordSyncTest {
    private lateinit var scope: CoroutineScope

    @Before
    fun setUp() = runBlocking {
        scope = TestServices.start()
        // Slot A holds the unchanged sample, and slot B holds the copy with ЦУМ renamed and bus 1
        // relabelled.
        TestServices.timetable(TimetableSlot.A).runLocked { it.writeBytes(app.schedule.SampleData.bytes("brest/timetable")) }
        TestServices.timetable(TimetableSlot.B).runLocked { it.writeBytes(TestServices.nextBrestTimetable()) }
    }

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun listsTheStopsAndRoutesThatChanged() = runBlocking {
        val a = StopEntry(TimetableSlot.A, true, 1735689600000)
        val b = StopEntry(TimetableSlot.B, false, TestServices.NEXT_VERSION)
        // The comparison is built from a new CityRepository and the two entries.
        val diff = RecordSync(CityRepository(), "brest", a, b)

        // The renamed stop, both platforms, under each name.
        assertEquals(listOf("ГУМ 5", "ГУМ 6", "ЦУМ 5", "ЦУМ 6"), diff.stops.map { "${it.stopCode} ${it.sequence}" })
        // Bus 1 towards Восток, relabelled; the other kinds have no change.
        assertEquals(
            mapOf(TransportType.Bus to listOf("1 Вокзал — Восток", "1 Вокзал — Вулька"), TransportType.RouteTaxi to emptyList(), TransportType.Trolleybus to emptyList()),
            diff.routes.mapValues { (_, routes) -> routes.map { "${it.label} ${it.suffix}" } },
        )
        // The timetable not in use is dropped from the provider cache, the one in use is kept.
        val cached = (ProviderFactoryHolder.HOLDER.value.value as ProviderFactory).cache.keys
        // The single expected key is the hash of "brest" moved into the upper 32 bits, with the
        // lower 32 bits zero.
        assertEquals(setOf("brest".hashCode().toLong() shl 32), cached)
    }
}
