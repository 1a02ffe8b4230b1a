/*
 * Runs UpdateTimetableWorker directly against the sample server, with Brest set up and its sample
 * timetable recorded in slot A as the one in use. Each StopEntry holds a slot, whether it is in
 * use and a version. A newer published version is downloaded into the other slot, B. With
 * auto-apply on, B takes over, and A is kept but marked unused. Tests also cover the per-day check
 * limits and which errors retry or fail. setUp must append slot A before any test runs the worker.
 * tearDown cancels services, stops serving and restores the time zone one test changes.
 */
package com.cyribex.p.barbuses.repository.cities.internal

import androidx.datastore.preferences.core.edit
import androidx.work.ListenableWorker.Result
import androidx.work.testing.TestListenableWorkerBuilder
import app.coroutines.CityDatastore
import app.coroutines.ConfigHolder18
import app.coroutines.RemoteCitySource
import app.coroutines.TimetableUpdateCheckMetadata
import app.di.TestServices
import app.pins.FocusActions
import app.pins.appDataStore
import app.schedule.SampleData
import app.timetable.model.CityId
import app.timetable.model.LocalizedName
import app.timetable.model.StopEntry
import app.timetable.model.TimetableSlot
import java.util.SimpleTimeZone
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The timetable update check ("ut"): Brest is the active city, its sample timetable in slot A. */
@RunWith(RobolectricTestRunner::class)
class UpdateTimetableWorkerTest {
    @get:Rule
    val temp = TemporaryFolder()

    private val brest = CityId("brest")
    private val sampleVersion = 1735689600000
    /**
     * Saved before any test changes it, so tearDown can put it back. The default time zone is
     * JVM-wide and would otherwise carry into later tests.
     */
    private val zone = TimeZone.getDefault()
    private lateinit var scope: CoroutineScope
    private lateinit var remote: RemoteCitySource

    @Before
    fun setUp() = runBlocking {
        scope = TestServices.start()
        remote = ConfigHolder18.config.value.value as RemoteCitySource
        CityDatastore().saveSetupAction(LocalizedName("brest", "Брест"))
        // Slot A is in use with the sample version, so a served version equal to this one is not
        // newer.
        remote.appendSlot("brest", StopEntry(TimetableSlot.A, true, sampleVersion))
    }

    @After
    fun tearDown() {
        scope.cancel()
        SampleData.stopServing()
        TimeZone.setDefault(zone)
    }

    private fun work(): Result = runBlocking {
        TestListenableWorkerBuilder<UpdateTimetableWorker>(RuntimeEnvironment.getApplication()).build().doWork()
    }

    /**
     * Serves the next Brest timetable under NEXT_VERSION, which is newer than the version in slot
     * A.
     */
    private fun publishNextVersion() =
        SampleData.serve(temp.root, "brest/timetable", TestServices.nextBrestTimetable(), TestServices.NEXT_VERSION)

    private fun slots() = runBlocking { remote.scheduledCitiesFlow.first()[brest] }

    @Test
    fun aNewerTimetableIsDownloadedIntoTheFreeSlotAndPutInUse() = runBlocking {
        publishNextVersion()
        val started = System.currentTimeMillis()
        assertEquals(Result.success(), work())

        val slotB = StopEntry(TimetableSlot.B, true, TestServices.NEXT_VERSION)
        // Slot A keeps its version but is no longer in use.
        assertEquals(listOf(StopEntry(TimetableSlot.A, false, sampleVersion), slotB), slots())
        assertArrayEquals(TestServices.nextBrestTimetable(), TestServices.timetable(TimetableSlot.B).getBytes())
        // slotRecords now holds the version that is in use.
        assertEquals(TestServices.NEXT_VERSION, remote.slotRecords.first()[brest])
        assertEquals(2, TestServices.widgetRefreshes)
        // The check is recorded as the first of the day.
        val check = remote.getMetadataFlow().first().getValue(brest)
        assertTrue(check.lastUpdateCheckMillis >= started)
        assertEquals(1, check.checksCountWithinPeriod)
    }

    @Test
    fun withNoNewerTimetableNothingIsDownloaded() = runBlocking {
        assertEquals(Result.success(), work())
        assertEquals(listOf(StopEntry(TimetableSlot.A, true, sampleVersion)), slots())
        // Slot B's file stays empty when no newer version was published.
        assertEquals(0, TestServices.timetable(TimetableSlot.B).getFile().length())
        assertEquals(0, TestServices.widgetRefreshes)
    }

    @Test
    fun withAutoApplyOffTheNewTimetableWaitsInTheFreeSlot() = runBlocking {
        // With auto-apply stored as false before the run, the download lands in B but A stays in
        // use.
        appDataStore().edit { it[FocusActions.AUTO_APPLY] = false }
        publishNextVersion()
        assertEquals(Result.success(), work())
        val slotB = StopEntry(TimetableSlot.B, false, TestServices.NEXT_VERSION)
        assertEquals(listOf(StopEntry(TimetableSlot.A, true, sampleVersion), slotB), slots())
        // No slot was switched, so no widget refresh was counted.
        assertEquals(0, TestServices.widgetRefreshes)
    }

    @Test
    fun checksAreOnePerDayPeriodAtLeast20MinutesApartAndANewDayStartsOver() {
        // The clock reads 14:30, in the period 13-17 h (the fourth, index 3) of the day.
        val now = System.currentTimeMillis()
        // Finds the offset at which local time now reads 14:30. For example, if now is 09:00 into
        // the UTC day, the offset is 52,200,000 − 32,400,000 = 19,800,000 ms, which is 5 h 30 min.
        // floorMod keeps the result between 0 and DAY.
        val offset = Math.floorMod((14 * 60 + 30) * 60_000L - now, DAY)
        // An offset over half a day is moved down by a day, so the zone lies within ±12 h; for
        // example, 20 h becomes −4 h. A value that small in milliseconds fits in an Int.
        TimeZone.setDefault(SimpleTimeZone((if (offset > DAY / 2) offset - DAY else offset).toInt(), "test"))

        // Stores a last-check time and count, runs the worker, and reports whether the metadata
        // changed, which means a check was made.
        fun checks(lastCheck: Long, count: Int): Boolean = runBlocking {
            val before = TimetableUpdateCheckMetadata(lastCheck, count)
            remote.updateCheckTimeAppended("brest", before)
            assertEquals(Result.success(), work())
            remote.getMetadataFlow().first()[brest] != before
        }
        // Only 10 minutes have passed since the last check, which is under the 20-minute gap, so
        // no check is made.
        assertFalse(checks(now - 10 * MINUTE, 1))
        // 25 minutes have passed and there has been one check today, so a check is made.
        assertTrue(checks(now - 25 * MINUTE, 1))
        // Four checks today by the fourth period: this period's check is made.
        assertFalse(checks(now - 25 * MINUTE, 4))
        // A last check a day earlier starts a new day. The high count doesn't block the check, and
        // the count restarts at 1, as the next line asserts.
        assertTrue(checks(now - DAY, 9))
        assertEquals(1, runBlocking { remote.getMetadataFlow().first().getValue(brest).checksCountWithinPeriod })
    }

    @Test
    fun aMetadataErrorRetriesAndADownloadErrorFails() {
        // Serving null makes the metadata request fail, and this worker retries it, unlike the
        // day-shifts worker.
        SampleData.serve(temp.root, "brest/timetable", null)
        assertEquals(Result.retry(), work())
        // Over the 2 MiB the download takes.
        SampleData.serve(temp.root, "brest/timetable", ByteArray(3 shl 20), TestServices.NEXT_VERSION)
        // 3 shl 20 is 3,145,728 bytes, which is over the limit, so the download fails and slot A
        // stays as it was.
        assertEquals(Result.failure(), work())
        assertEquals(listOf(StopEntry(TimetableSlot.A, true, sampleVersion)), slots())
    }

    private companion object {
        /**
         * Milliseconds in a minute and in a day.
         */
        const val MINUTE = 60_000L
        const val DAY = 86_400_000L
    }
}
