/*
 * Opens TripScreen through setDestination with the app's route pattern and typed arguments, so its
 * view model reads them from the back stack entry. Rows are collected as the text nodes that
 * contain a colon, which are the times. Each row is joined into one string, with " *" appended
 * when it is selected, and the rows are compared in order.
 */
package app.trips

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.onAllNodesWithText
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.ui.AppScreenRule
import app.ui.intArgument
import app.ui.setDestination
import app.ui.stringArgument
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The trip screen (app/trips) of bus 1's weekday trip of 10:20 from Вокзал in Brest, as route_trip/... opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class TripScreenTest {
    @get:Rule val screen = AppScreenRule()

    @Test
    fun listsTheTripsStopsWithTheChosenOneMarked() {
        // Weekdays (days 1 to 5) packed as the nav graph's route writes them; the trip is the day's eighth.
        val weekdays = (1L shl 32) or 5L
        screen.setDestination(
            "route_trip/{transportType}/{routeId}/{timetableInterval}/{stopId}/{tripIndex}", "route_trip/Bus/1/$weekdays/3/7",
            listOf(stringArgument("transportType"), intArgument("routeId"), navArgument("timetableInterval") { type = NavType.LongType }, intArgument("stopId"), intArgument("tripIndex")),
        ) { TripScreen() }
        // The rows (their times) come after the title.
        fun rows() = screen.compose.onAllNodesWithText(":", substring = true).fetchSemanticsNodes()
            .map { it.config[SemanticsProperties.Text].joinToString(" ") + if (it.config.getOrElse(SemanticsProperties.Selected) { false }) " *" else "" }
        // Waits until the rows exist before looking for the title, so the assertion below reads a
        // full list.
        screen.settle { rows().isNotEmpty() }
        screen.waitFor("Вокзал — Восток")
        assertEquals(listOf("10:20 Вокзал", "10:22 Площадь Ленина *", "10:26 ЦУМ", "10:29 Центральный рынок", "10:31 Улица Московская", "10:35 Восток"), rows())
    }
}
