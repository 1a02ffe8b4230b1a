/*
 * Runs UpdateDayShiftsWorker directly through TestListenableWorkerBuilder against the sample
 * server, with Brest saved as the set-up city. checked() stores the metadata as a last-check time
 * and a data version, and metadata() reads it back. shiftsFile() is the file the provider registry
 * holds for Brest's schedule. Tests compare the worker's Result, that file's bytes, the stored
 * version and check time, and the widget refresh count. setUp must start TestServices before the
 * remote source is read from the config holder, and tearDown cancels that scope and stops serving
 * sample data.
 */
package com.cyribex.p.barbuses.repository.cities.internal

import androidx.work.ListenableWorker.Result
import androidx.work.testing.TestListenableWorkerBuilder
import app.coroutines.CityDatastore
import app.coroutines.CityDayShiftsMetadata
import app.coroutines.ConfigHolder18
import app.coroutines.RemoteCitySource
import app.di.TestServices
import app.pins.ValuePreferenceWriter
import app.providers.ProviderRegistry
import app.schedule.SampleData
import app.timetable.model.CityId
import app.timetable.model.LocalizedName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import typeface.ScheduleCacheHolder

/** The day-shifts check ("uds"): Brest is the active city. */
@RunWith(RobolectricTestRunner::class)
class UpdateDayShiftsWorkerTest {
    @get:Rule
    val temp = TemporaryFolder()

    private val brest = CityId("brest")
    /**
     * The version the default sample shifts are served under, used as the expected stored version.
     */
    private val sampleVersion = 1735776000000
    private lateinit var scope: CoroutineScope
    private lateinit var remote: RemoteCitySource

    @Before
    fun setUp() = runBlocking {
        scope = TestServices.start()
        remote = ConfigHolder18.config.value.value as RemoteCitySource
        CityDatastore().saveSetupAction(LocalizedName("brest", "Брест"))
    }

    @After
    fun tearDown() {
        scope.cancel()
        SampleData.stopServing()
    }

    /**
     * doWork is suspending, so runBlocking waits on the test thread for the worker's Result.
     */
    private fun work(): Result = runBlocking {
        TestListenableWorkerBuilder<UpdateDayShiftsWorker>(RuntimeEnvironment.getApplication()).build().doWork()
    }

    /** The shifts were last checked [daysAgo] days ago and are of [version]. */
    private fun checked(daysAgo: Int, version: Long) = runBlocking {
        // daysAgo * DAY is Int times Long, so it is computed as a Long. For example, 8 days gives
        // 8 × 86,400,000 = 691,200,000 ms before now.
        val metadata = CityDayShiftsMetadata(System.currentTimeMillis() - daysAgo * DAY, version)
        remote.dispatch(ValuePreferenceWriter("brest", metadata, null))
    }

    private fun metadata() = runBlocking { remote.dayShiftsFlow.first().getValue(brest) }

    private fun shiftsFile() = runBlocking { (ScheduleCacheHolder.CACHE.value.value as ProviderRegistry).scheduleFor("brest").getFile() }

    @Test
    fun newerDayShiftsAreInstalled() {
        // Eight days since the last check and a stored version of 1, so the check is due and the
        // served data is newer, and the worker installs it.
        checked(8, 1)
        val started = System.currentTimeMillis()
        assertEquals(Result.success(), work())
        assertArrayEquals(SampleData.bytes("brest/shifts"), shiftsFile().readBytes())
        assertEquals(sampleVersion, metadata().dataVersionMillis)
        assertTrue(metadata().lastUpdateCheckMillis >= started)
        // Installing new shifts counts as two widget refreshes in TestServices.
        assertEquals(2, TestServices.widgetRefreshes)
    }

    @Test
    fun dayShiftsAreCheckedOnceAWeek() {
        // The check is due by age, but the stored version already equals the served one.
        checked(8, sampleVersion)
        val started = System.currentTimeMillis()
        assertEquals(Result.success(), work())
        // Nothing newer: the check is recorded all the same.
        assertTrue(metadata().lastUpdateCheckMillis >= started)
        assertEquals(0, shiftsFile().length())
        // Newer shifts published a day later wait for the next week's check.
        SampleData.serve(temp.root, "brest/shifts", SampleData.bytes("brest/shifts"), sampleVersion + DAY)
        // This second run comes right away, so the check recorded by the first run is under a week
        // old and nothing is fetched despite the newer version.
        assertEquals(Result.success(), work())
        assertEquals(0, shiftsFile().length())
        assertEquals(sampleVersion, metadata().dataVersionMillis)
        // Nothing was installed, so no widget refreshes were counted.
        assertEquals(0, TestServices.widgetRefreshes)
    }

    @Test
    fun aMetadataErrorFailsAndADownloadErrorRetries() {
        // Serving null for the path makes the metadata request fail, and the worker reports that
        // as failure rather than retry.
        SampleData.serve(temp.root, "brest/shifts", null)
        assertEquals(Result.failure(), work())
        // Over the 32 KiB the download takes.
        SampleData.serve(temp.root, "brest/shifts", ByteArray(40_000), sampleVersion)
        // The oversized body makes the download fail, which the worker retries, and the shifts
        // file stays empty.
        assertEquals(Result.retry(), work())
        assertEquals(0, shiftsFile().length())
    }

    private companion object {
        /**
         * Milliseconds in a day: 24 × 60 × 60 × 1000.
         */
        const val DAY = 86_400_000L
    }
}
