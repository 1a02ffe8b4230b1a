/*
 * Tests the timetable versions screen and its view model. downloadNextVersion serves a copy of the
 * sample storage in which brest's timetable is the next version, records a zeroed update-check
 * time and runs UpdateTimetableWorker directly. This way the second version exists before
 * ShowTimetable is composed. The UI tests switch and compare slots and read the active slot back
 * from the RemoteCitySource flow. The other tests call StopListUpdater, TimetableLastCheckUpdater
 * and calculateDiff on a bare TimetableViewModel. tearDown clears the storage property so that
 * later tests see the plain samples.
 */
package app.screens

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollAction
import androidx.work.testing.TestListenableWorkerBuilder
import app.coroutines.ConfigHolder18
import app.coroutines.RemoteCitySource
import app.coroutines.TimetableUpdateCheckMetadata
import app.di.TestServices
import app.schedule.SampleData
import app.timetable.model.CityId
import app.timetable.model.StopEntry
import app.timetable.model.TimetableSlot
import app.ui.AppScreenRule
import base.ValuePair
import com.cyribex.p.barbuses.repository.cities.internal.UpdateTimetableWorker
import continuations.Continuation2
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The timetable versions screen (ShowTimetable) with Brest downloaded, then its next version. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class TimetableScreenTest {
    @get:Rule val screen = AppScreenRule()
    @get:Rule val temp = TemporaryFolder()
    /**
     * The RemoteCitySource held by ConfigHolder18; its flow gives each city's slots and which one
     * is active.
     */
    private val remote get() = ConfigHolder18.config.value.value as RemoteCitySource

    @After
    fun tearDown() = SampleData.stopServing()

    /**
     * null when brest has no entry among the scheduled cities.
     */
    private fun slots() = runBlocking { remote.scheduledCitiesFlow.first()[CityId("brest")] }

    /** The update worker downloads the next version into slot B and puts it in use. */
    private fun downloadNextVersion() = runBlocking {
        // Serving from the temp folder leaves the checked-in samples untouched, and NEXT_VERSION
        // becomes the object's updated time.
        SampleData.serve(temp.root, "brest/timetable", TestServices.nextBrestTimetable(), TestServices.NEXT_VERSION)
        remote.updateCheckTimeAppended("brest", TimetableUpdateCheckMetadata(0, 0))
        // doWork is called directly inside runBlocking, so the download has finished before the
        // test goes on, with no WorkManager scheduling.
        TestListenableWorkerBuilder<UpdateTimetableWorker>(screen.app).build().doWork()
    }

    @Test
    fun listsBothVersionsSwitchesToTheOlderOneAndComparesThem() {
        downloadNextVersion()
        screen.setContent { ShowTimetable() }
        // "Older version" appears only once both slots are listed.
        screen.waitFor("Older version")
        val compose = screen.compose
        compose.onNodeWithText("Brest").assertExists()
        compose.onNodeWithText("Last checked", substring = true).assertExists()
        compose.onNodeWithText("In use").assertExists()

        compose.onNodeWithText("Older version").performClick()
        compose.onNodeWithText("Switch").performClick()
        // After the switch slot A is active, and the list titles the other slot "Newer version".
        screen.settle { slots()!!.first { it.slot == TimetableSlot.A }.isActive }
        screen.waitFor("Newer version")

        compose.onNodeWithText("Compare versions").performClick()
        screen.waitFor("What differs")
        // The list of differences must be scrolled before ГУМ is on screen.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("ГУМ"))
        compose.onNodeWithText("Вокзал — Вулька").assertExists()
        compose.onNodeWithText("ЦУМ").assertExists()
    }

    @Test
    fun cancellingTheSwitchKeepsTheVersionInUse() {
        downloadNextVersion()
        screen.setContent { ShowTimetable() }
        screen.waitFor("Older version")
        screen.compose.onNodeWithText("Older version").performClick()
        screen.compose.onNodeWithText("Cancel").performClick()
        // The dialog must close before the active slot is checked.
        screen.settle { screen.compose.onAllNodesWithTextCount("Switch the timetable version?") == 0 }
        // Slot B, the one the worker put in use, stays active.
        assertEquals(TimetableSlot.B, slots()!!.single { it.isActive }.slot)
    }

    /**
     * A continuation that ignores its result, for calling the updaters' invoke directly; the state
     * is read straight after each call.
     */
    private val continuation = Continuation2.wrap(Continuation<Any?>(EmptyCoroutineContext) {})

    @Test
    fun versionTitlesAndTheLastCheckWarningAfterTenDays() {
        val viewModel = TimetableViewModel()
        val versions = listOf(StopEntry(TimetableSlot.B, false, 3), StopEntry(TimetableSlot.A, true, 2), StopEntry(TimetableSlot.B, false, 1))
        StopListUpdater(viewModel, null).invoke(ValuePair("brest", versions), continuation)
        val rows = viewModel.uiState.entries.value
        // Given versions 3, 2 (active) and 1, the rows are expected to read older, active, newer,
        // with only the last marked latest.
        assertEquals(listOf("timetable_version_older", "timetable_version_active", "timetable_version_newer"), rows.map { screen.app.resources.getResourceEntryName(it.titleResId) })
        assertEquals(listOf(false, false, true), rows.map { it.isLatest })

        // One day in milliseconds.
        val day = 86_400_000L
        fun warns(age: Long): Boolean {
            TimetableLastCheckUpdater(viewModel, null).invoke(System.currentTimeMillis() - age, continuation)
            return viewModel.uiState.lastCheck.value.showWarning
        }
        // The warning turns on past ten days: a minute under gives false and a minute over gives
        // true.
        assertEquals(false, warns(10 * day - 60_000))
        assertEquals(true, warns(10 * day + 60_000))
    }

    @Test
    fun aComparisonThatFailsOffersARetry() {
        val viewModel = TimetableViewModel()
        val a = StopEntry(TimetableSlot.A, true, 1735689600000)
        val b = StopEntry(TimetableSlot.B, false, TestServices.NEXT_VERSION)
        // Slot B holds no timetable yet.
        TimetableViewModel.calculateDiff(viewModel, "brest", a, b)
        screen.settle { viewModel.uiState.calcState.value is CalcError }
        // Writing the next timetable into slot B lets the retry succeed.
        runBlocking { TestServices.timetable(TimetableSlot.B).runLocked { it.writeBytes(TestServices.nextBrestTimetable()) } }
        (viewModel.uiState.calcState.value as CalcError).onRetryClick.invoke()
        screen.settle { viewModel.uiState.calcState.value is DiffCalcResult }
        // The result lists the stops that differ between the two timetables.
        assertEquals(listOf("ГУМ", "ЦУМ"), (viewModel.uiState.calcState.value as DiffCalcResult).stops)
    }
}

/**
 * Counts matching nodes without failing when there are none, unlike onNodeWithText.
 */
private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(text: String) =
    onAllNodes(hasText(text)).fetchSemanticsNodes().size
