/*
 * Lays out the stop board: a collapsing top bar with back, title, pin toggle and widget menu, and
 * a two-page pager whose tabs switch between the next arrivals and the routes that call at the
 * stop. Both pages' lists use the same nested-scroll connection passed in from outside. The bar's
 * title and pin icon are built once per state object and draw themselves. Tab clicks go through
 * LaunchAction objects built from the pager wrapper and the composition's coroutine scope. The
 * placeholder modifiers and separator are shared pieces for the rows shown while arrivals load.
 */
package app.lorlevex

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import app.arrivals.ItemComponent
import app.widgets.AddWidgetMenu
import bridge.Content

/*
 * The parts of the stop board (ArrivalsScreen.kt) that it names and the tree does not hold: its top
 * bar, its two pages (the next arrivals, the stop's routes) and the placeholder's pieces. The
 * compiled pieces draw inside them: the back button (ComposableLambdas), the stop's name and the
 * pin icon (ArrivalsContent), the pages' tabs (IconLambda through ComposableLambdas, LaunchAction).
 */

/**
 * The board's top bar: back, the stop's name, the pin toggle and the menu with "Add widget to home
 * screen" (its icons and text from ComposableLambdas); it collapses as the list scrolls.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StopTimetableTopBar(state: StopTimetableState, scrollBehavior: TopAppBarScrollBehavior) {
    // Composable lambdas of their own, so that a new name or pinned mark redraws them.
    val title = remember(state) { e0.a_2(707774660, ArrivalsContent(state, 0), true) }
    // Both lambdas are keyed on state, so a new state object rebuilds them and the same state
    // reuses them.
    val pinIcon = remember(state) { e0.a_2(1337982038, ArrivalsContent(state, 1), true) }
    // The navigation icon and the menu's three parts come from shared singleton lambdas. The pin
    // button and the menu's action call the state's handlers on tap.
    MediumTopAppBar(
        title = Content.of(title),
        navigationIcon = Content.of(ComposableLambdas.searchLambda),
        actions = {
            IconButton(onClick = { state.onPinToggled.invoke() }, content = Content.of(pinIcon))
            AddWidgetMenu(ComposableLambdas.aboutLambda, ComposableLambdas.favoritesLambda, ComposableLambdas.settingsLambda) { state.onPinWidgetClicked.invoke() }
        },
        scrollBehavior = scrollBehavior,
    )
}

/**
 * The board's pages under their tabs: the next arrivals at the stop (ArrivalsScreen), and the
 * routes that call there, each opening its stops.
 */
@Composable
fun BoardPages(state: StopTimetableState, nestedScrollConnection: NestedScrollConnection) {
    // The page count is fixed at 2: page 0 holds the arrivals and page 1 the routes.
    val pagerState = rememberPagerState { 2 }
    val scope = rememberCoroutineScope()
    // The pager wrapper and the scope wrapper are remembered on their inputs, so the tab actions
    // built from them stay the same objects across recompositions.
    val pager = remember(pagerState) { E.d_2(pagerState) }
    val tabsScope = remember(scope) { u8.c_2(scope) }
    Column {
        TabRow(pagerState.currentPage) {
            // There is one action per tab, each remembered on the same two wrappers; only the
            // first argument tells them apart.
            val toArrivals = remember(pager, tabsScope) { LaunchAction(0, pager, tabsScope) }
            val toRoutes = remember(pager, tabsScope) { LaunchAction(1, pager, tabsScope) }
            // A tab is selected when its index equals the pager's current page, so swiping between
            // pages also moves the selection.
            Tab(pagerState.currentPage == 0, { toArrivals.invoke() }, content = Content.of<@Composable ColumnScope.() -> Unit>(ComposableLambdas.routeLambda))
            Tab(pagerState.currentPage == 1, { toRoutes.invoke() }, content = Content.of<@Composable ColumnScope.() -> Unit>(ComposableLambdas.dialogLambda))
        }
        HorizontalPager(pagerState) { page ->
            if (page == 0) {
                // The casts expect uiState to hold a StopUiState and widgetState a list of
                // RouteState; any other value throws ClassCastException.
                ArrivalsScreen(state.uiState.value as StopUiState, nestedScrollConnection)
            } else {
                @Suppress("UNCHECKED_CAST")
                RoutesPage(state.widgetState.value as List<RouteState>, nestedScrollConnection)
            }
        }
    }
}

/** The routes that call at the stop, as the routes tab lists them; a tap opens the route's stops. */
@Composable
private fun RoutesPage(routes: List<RouteState>, nestedScrollConnection: NestedScrollConnection) {
    // The list fills its page and reports its scrolling to the same connection the arrivals page
    // gets.
    LazyColumn(Modifier.fillMaxSize().nestedScroll(nestedScrollConnection)) {
        // No key is given, so rows are identified by their position in routes.
        items(routes) { route ->
            ItemComponent(route.routeUiState, Modifier.fillMaxWidth().clickable { route.onClick.invoke() })
        }
    }
}

/** A placeholder row's pieces (SettingsRowContent): the row, the round badge's place, the times' column. */
val placeholderRowModifier = Modifier.fillMaxWidth().height(72.dp).padding(horizontal = 16.dp)
/**
 * The badge's place keeps 16 dp after it and the times' column 8 dp before it, inside a 72 dp row
 * with 16 dp side padding.
 */
val placeholderAvatarModifier = Modifier.padding(end = 16.dp)
val placeholderColumnModifier = Modifier.padding(start = 8.dp)

/** The line between two placeholder rows (as between two arrivals). */
@Composable
fun Separator() = ArrivalSeparator()

/** A row's placeholder look while the arrivals load (IconLambda's modifier kind). */
@Composable
fun Modifier.placeholderShimmer(): Modifier = MODIFIER_WRAPPER(this) as Modifier
