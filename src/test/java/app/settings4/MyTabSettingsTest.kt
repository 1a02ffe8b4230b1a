/*
 * Tests the My tab sections editor. Rows can be unchecked and dragged, Save writes the list to
 * ScheduleSourceImpl's myTabConfig and calls the close callback, and a list with nothing checked
 * cannot be saved. show() creates a fresh MyTabSettingsModel for each test and keeps it, so the
 * screen's rows can be compared with what was stored. The last test calls CheckChangeHandler and
 * MoveItemAction directly against that model.
 */
package app.settings4

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import app.pins.ScheduleSourceImpl
import app.sections.MyTabSection.PinnedRoutes
import app.sections.MyTabSection.PinnedStops
import app.sections.MyTabSection.ViewedRouteStops
import app.sections.MyTabSection.ViewedRoutes
import app.sections.MyTabSection.ViewedStops
import app.sources.SourceState
import app.ui.AppScreenRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The My tab's sections editor (settings_my_tab), as MyTabSettingsScreen shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class MyTabSettingsTest {
    @get:Rule val screen = AppScreenRule(city = null)
    /**
     * Set by the close lambda, which Save calls last.
     */
    private var closed = false
    private lateinit var viewModel: MyTabSettingsModel

    private fun show() {
        viewModel = MyTabSettingsModel()
        screen.setContent { MyTabSettingsScreen({ closed = true }, viewModel) }
        screen.waitFor("Viewed stops")
    }

    /**
     * The sections as stored, in order, with their enabled flags.
     */
    private fun saved() = runBlocking { ScheduleSourceImpl().myTabConfig.first().sections }

    @Test
    fun aMovedRowAndAnUncheckedSectionAreSaved() {
        show()
        val compose = screen.compose
        compose.onNodeWithText("Drag the sections", substring = true).assertExists()
        compose.onNodeWithTag("check_ViewedRoutes").performClick()
        // The drag handle moves up by two and a half times its own height.
        compose.onNodeWithTag("drag_ViewedStops").performTouchInput { down(center); moveBy(center.copy(x = 0f, y = -height * 2.5f)); up() }
        // ViewedStops starts fifth (index 4), so an index below 4 shows that the move landed.
        screen.settle { viewModel.items.map { it.SectionMyTabItem }.indexOf(ViewedStops) < 4 }
        compose.onNodeWithText("Save").performClick()
        screen.settle { closed }
        // The move ends below the two pinned rows, which stay checked on top.
        assertEquals(listOf(SourceState(PinnedRoutes, true), SourceState(PinnedStops, true)), saved().take(2))
        // Save stores the rows exactly as the model holds them, order and checks included.
        assertEquals(viewModel.items.map { SourceState(it.SectionMyTabItem, it.checked) }, saved())
        assertEquals(false, saved().single { it.type == ViewedRoutes }.enabled)
    }

    @Test
    fun uncheckingEverySectionWarnsAndCannotBeSaved() {
        show()
        val compose = screen.compose
        for (section in listOf(PinnedRoutes, PinnedStops, ViewedRouteStops, ViewedRoutes, ViewedStops)) {
            // Every section is unchecked in turn.
            compose.onNodeWithTag("check_${section.name}").performClick()
        }
        screen.waitFor("Check at least one section.")
        compose.onNodeWithText("Save").assertIsNotEnabled()
        // One checked section is enough to enable Save again.
        compose.onNodeWithTag("check_PinnedStops").performClick()
        compose.onNodeWithText("Save").assertIsEnabled()
    }

    @Test
    fun aCheckChangeReplacesTheRowInPlaceAndAMoveKeepsTheRest() {
        show()
        val before = viewModel.items.toList()
        // Unchecking index 2 (ViewedRouteStops) swaps that element for a copy with checked false
        // and leaves the others untouched.
        CheckChangeHandler(0, viewModel, before[2]).invoke(false)
        assertEquals(before.toMutableList().also { it[2] = it[2].copy(checked = false) }, viewModel.items)
        // The handler still carries the old row with checked true, and the list no longer holds an
        // equal row, so it fails with IllegalStateException.
        val gone = assertThrows(IllegalStateException::class.java) { CheckChangeHandler(0, viewModel, before[2]).invoke(true) }
        assertEquals("Failed to change the check state for item=ViewedRouteStops, check=true", gone.message)
        // Moving index 4 to 0 puts ViewedStops first and shifts the other four down one place,
        // keeping their order.
        app.trips.MoveItemAction(viewModel, app.reorder.NoOpReorderHapticFeedback).invoke(foundation.ItemPosition(4, null), foundation.ItemPosition(0, null))
        assertEquals(listOf(ViewedStops, PinnedRoutes, PinnedStops, ViewedRouteStops, ViewedRoutes), viewModel.items.map { it.SectionMyTabItem })
    }
}
