/*
 * Tests the search screen. show() builds a MainViewModel and sets InfoScreen as the content,
 * recording picked routes and stops in lists. history() reads the submitted queries saved for the
 * active city from the view model's search repository. The first test types, picks results and
 * submits queries through the tagged field. The history and priority tests drive the view models
 * directly and read the results without the UI. Results are checked as section headers followed by
 * stops or routes, in the order the chosen priority sets.
 */
package transport.ui

import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.SavedStateHandle
import app.arrivals.StopUiState
import app.cache.keys.RouteSelectedEvent
import app.info.InfoScreen
import app.timetable.model.RouteRef
import app.timetable.model.SortKey
import app.timetable.model.TransportType
import app.ui.AppScreenRule
import app.weather.sync.WeatherSync
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mapping.StopMapper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import settings.SearchPriority

/** The search (search?p={priority}) with Brest downloaded, as InfoScreen shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class SearchScreenTest {
    @get:Rule val screen = AppScreenRule()
    /**
     * Filled by InfoScreen's callbacks when a route or stop is picked, and the settle conditions
     * wait on them.
     */
    private val routes = ArrayList<RouteSelectedEvent>()
    private val stops = ArrayList<SortKey>()
    private lateinit var viewModel: MainViewModel

    private fun show() {
        // Built fresh in each test, and history() and the direct calls use this same instance.
        viewModel = MainViewModel(L1.E_2(SavedStateHandle()))
        screen.setContent { InfoScreen({ routes.add(it) }, { stops.add(it) }, viewModel = viewModel) }
    }

    private fun history(): List<String> = runBlocking {
        val sync = viewModel.searchRepository
        // orEmpty gives an empty list when the active city has no saved queries.
        sync.store.searchFlow.first()[sync.settings.activeCity.first()].orEmpty()
    }

    @Test
    fun findsStopsAndRoutesAndSuggestsASubmittedQuery() {
        show()
        val compose = screen.compose
        compose.onNodeWithTag("search_query").performTextInput("ленин")
        screen.waitFor("Площадь Ленина")
        compose.onNodeWithText("Stops").assertExists()
        compose.onNodeWithText("towards Восток, Дубровка", substring = true).performClick()
        // Picking a stop result both reports the stop and saves the typed query, so the test waits
        // for both.
        screen.settle { stops.isNotEmpty() && history() == listOf("ленин") }

        compose.onNodeWithTag("search_query").performTextReplacement("21")
        screen.waitFor("Transport")
        compose.onNodeWithText("Южный городок — Дубровка").performClick()
        screen.settle { routes.isNotEmpty() }
        // Only routeId is copied from the event, so this checks that the transport type is Bus.
        assertEquals(RouteSelectedEvent(TransportType.Bus, routes[0].routeId), routes[0])

        compose.onNodeWithTag("search_query").performTextReplacement("вокзал")
        // Submitting through the IME action saves the query as the newest history entry.
        compose.onNodeWithTag("search_query").performImeAction()
        screen.settle { history().firstOrNull() == "вокзал" }
        // With the field empty, the history is shown, and picking the saved query searches it
        // again.
        compose.onNodeWithTag("search_query").performTextReplacement("")
        screen.waitFor("вокзал")
        compose.onNodeWithText("вокзал").performClick()
        screen.waitFor("Вокзал")
    }

    @Test
    fun theHistoryKeepsFifteenQueriesNewestFirstOnceEach() {
        show()
        val search = viewModel.stopsViewModel
        // Sixteen queries go in one at a time, each waited on, so their order is fixed. The
        // 15-entry limit drops query 1.
        for (i in 1..16) {
            search.setQuery("query $i")
            viewModel.search()
            screen.settle { history().firstOrNull() == "query $i" }
        }
        // The trailing space is trimmed, so this repeats "query 10". It moves to the front and its
        // older entry is removed, leaving 10, then 16 down to 11, then 9 down to 2.
        search.setQuery("query 10 ")
        viewModel.search()
        screen.settle { history().firstOrNull() == "query 10" }
        assertEquals(listOf(10, 16, 15, 14, 13, 12, 11, 9, 8, 7, 6, 5, 4, 3, 2).map { "query $it" }, history())
    }

    @Test
    fun aQueryUnderThreeCharactersIsNotSaved() {
        show()
        // Trimmed to "ab", which is two characters, so it isn't saved, while "abc" is.
        viewModel.stopsViewModel.setQuery(" ab ")
        viewModel.search()
        viewModel.stopsViewModel.setQuery("abc")
        viewModel.search()
        screen.settle { history().isNotEmpty() }
        assertEquals(listOf("abc"), history())
    }

    @Test
    fun prefixMatchesComeFirstInTheSectionOrderOfThePriority() {
        fun results(priority: SearchPriority): List<Any?> {
            val search = StopsViewModel(priority, StopMapper, widget.SearchFunctionAdapter(2, null, Any::class.java, "", "", 0, 3), app.actions.ReceiverDispatcher(1, "", String::class.java, "charAt", "", 0, 18))
            fun stop(id: Int, name: String) = StopResult(id.toShort(), StopUiState(SortKey(id.toShort()), name, "", emptyMap<Any, Any>(), false)) {}
            // Maps keyed by lower-case names feed the search directly, so no city data is read.
            // "лен" begins "ленинская" and "ленино" but only appears later in "улица ленина" and
            // "5 улица ленина".
            search.stopsByRoute = mapOf("улица ленина" to listOf(stop(1, "Улица Ленина")), "ленинская" to listOf(stop(2, "Ленинская")))
            search.routesByStop = mapOf("5 улица ленина" to route("5", "Улица Ленина"), "ленино" to route("Ленино", "Ленино"))
            search.setQuery("лен")
            // Flattens the items to header ids, stop names and route numbers, so the whole order
            // compares as one list.
            return ((search.resultState.value as Results).items as List<*>).map {
                when (it) { is Header -> it.uuid; is StopResult -> it.stop.name; is RouteResult -> it.route.number; else -> it }
            }
        }
        // Within each section prefix matches come first, so Ленинская comes before Улица Ленина
        // and Ленино before 5.
        assertEquals(listOf("h_stops", "Ленинская", "Улица Ленина", "h_transport", "Ленино", "5"), results(SearchPriority.Stops))
        assertEquals(listOf("h_transport", "Ленино", "5", "h_stops", "Ленинская", "Улица Ленина"), results(SearchPriority.Transport))
    }

    /**
     * Builds a Bus route result with RouteRef(1) and the given number and title, with an empty
     * trailing lambda.
     */
    private fun route(number: String, title: String) = RouteResult(
        RouteResult.Route(number, title),
        app.arrivals.RouteUiState(RouteRef(1), TransportType.Bus, number, title, false),
    ) {}
}
