/*
 * Checks that the timetable reader factory and the shift registry cache by key. The same city and
 * slot, or the same city, return the same instance, and different keys return different ones.
 * SampleData.useTestApp runs before either factory is built.
 */
package app.providers

import app.schedule.SampleData
import app.timetable.model.TimetableSlot
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** One reader per timetable file, so a download written under its lock is what every reader sees next. */
@RunWith(RobolectricTestRunner::class)
class ProvidersTest {
    @Test
    fun oneReaderPerCityAndSlot() {
        SampleData.useTestApp()
        val timetables = ProviderFactory()
        assertSame(timetables.createTransitCache("brest", TimetableSlot.A), timetables.createTransitCache("brest", TimetableSlot.A))
        assertNotSame(timetables.createTransitCache("brest", TimetableSlot.A), timetables.createTransitCache("brest", TimetableSlot.B))
        // "bresu" hashes one above "brest", and slot B's ordinal is one above A's: still two files.
        assertNotSame(timetables.createTransitCache("brest", TimetableSlot.B), timetables.createTransitCache("bresu", TimetableSlot.A))
        val shifts = ProviderRegistry()
        // The registry is keyed by city alone, so repeated calls for brest share one schedule.
        assertSame(shifts.scheduleFor("brest"), shifts.scheduleFor("brest"))
        assertNotSame(shifts.scheduleFor("brest"), shifts.scheduleFor("baranavicy"))
    }
}
