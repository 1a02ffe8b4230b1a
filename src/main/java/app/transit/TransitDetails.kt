/*
 * Shows one route's timetable at one stop. A top bar carries the route, the stop and the actions,
 * and below it a pager of day sets lists hours with their departure minutes. RouteStopViewModel
 * holds the data and a callbacks object. The screen starts and stops loading with the lifecycle,
 * draws whatever state the callbacks hold, and turns their event channels into the caller's
 * navigation and a widget pin request. Tabs and pages share one pager state, and the page a person
 * moves to is written back as the selection.
 */
package app.transit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.arrivals.RouteLabel
import app.flow.CollectEvents
import app.timetable.model.SortKey
import app.widget4.ItemListContent
import app.widget4.RouteListContent
import app.widget4.RouteStopHeader
import app.widget4.RouteStopViewModel
import app.widget4.StopBoardSections
import app.widget4.StopListContent
import app.widget4.WidgetComposableSingletons
import app.widget4.WidgetPreviewUpdater
import app.widget4.WidgetRouteInfo
import app.widgets.AddWidgetMenu
import bridge.ComposerBridge
import bridge.Content
import kotlinx.coroutines.flow.drop

/**
 * The route-stop timetable screen (route_stop_timetable/{transportType}/{routeId}/{stopId}): the
 * route and the stop on top with back and the stop's board, then the route's departures from the
 * stop by day set (a tab each) and hour, the next one outlined on the tab of today. A tap on a
 * departure hands [onArrivalClick] its trip; the board icon hands [onBoardClick] the stop; the
 * menu's "Add widget to home screen" asks the launcher to pin the route stop (WidgetPreviewUpdater). The
 * timetable loads while the screen is started (RouteStopViewModel.callbacks). The compiled pieces
 * draw inside: back, the board icon and the menu (WidgetComposableSingletons), the tabs (StopListContent,
 * StopLabelContent, RouteListContent), the departures (ItemListContent).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransitDetails(onArrivalClick: (WidgetRouteInfo) -> Unit, onBoardClick: (SortKey) -> Unit) {
    val viewModel: RouteStopViewModel = viewModel()
    val callbacks = viewModel.callbacks
    // The header starts as null, so the bar's title stays empty until uiState completes.
    // produceState is keyed on the view model, so it awaits once per view model. The cast requires
    // the result to be a RouteStopHeader.
    val header by produceState<RouteStopHeader?>(null, viewModel) { value = viewModel.uiState.await() as RouteStopHeader }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { header?.let { RouteStopTitle(it) } },
                navigationIcon = Content.of(WidgetComposableSingletons.backButton),
                actions = {
                    IconButton(onClick = { callbacks.onTimetableBoardClicked.invoke(viewModel.stopId) }, content = Content.of(WidgetComposableSingletons.departureBoardIcon))
                    AddWidgetMenu(WidgetComposableSingletons.extraIcon, WidgetComposableSingletons.actionIcon, WidgetComposableSingletons.titleText) { callbacks.onPinWidgetClicked.invoke() }
                },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Nothing is drawn below the bar until the callbacks' state is non-null, and it
            // disappears again if that state returns to null.
            callbacks.state.value?.let { Timetable(viewModel, it) }
        }
    }
    // Loading runs only between start and stop: onLifecycleStart runs on start, and
    // onLifecycleStop runs on stop or when the screen leaves the composition. Returning to the
    // screen calls onLifecycleStart again.
    LifecycleStartEffect(viewModel) {
        callbacks.onLifecycleStart.invoke()
        onStopOrDispose { callbacks.onLifecycleStop.invoke() }
    }
    CollectEvents(callbacks.arrivalClicks, onArrivalClick)
    CollectEvents(callbacks.boardClicks, onBoardClick)
    val context = LocalContext.current
    // The pin event needs a Context, so a WidgetPreviewUpdater is built per event with the current
    // context.
    CollectEvents(callbacks.pinEvents) { WidgetPreviewUpdater(context, 0).invoke(it) }
}

/** The route's number on its badge, its name and the stop. */
@Composable
private fun RouteStopTitle(header: RouteStopHeader) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        RouteLabel(header.route.owner, header.route.title, Modifier, ComposerBridge.wrap(currentComposer), 0)
        Column(Modifier.padding(start = 8.dp)) {
            Text(header.stopName, style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(header.route.subtitle, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

/** The day tabs over their pages; the tab a person moves to is kept for the next load. */
@Composable
private fun Timetable(viewModel: RouteStopViewModel, sections: StopBoardSections) {
    val callbacks = viewModel.callbacks
    // shownGroup applies only when the pager state is first created, so later loads don't move the
    // pager. The page count is read from sections.items.size each time it is needed.
    val pagerState = rememberPagerState(sections.shownGroup) { sections.items.size }
    // The wrapper is remembered per pager state, so the tab lambdas below receive the same object
    // across recompositions.
    val pager = remember(pagerState) { E.d_2(pagerState) }
    val scope = rememberCoroutineScope()
    val tabsScope = remember(scope) { u8.c_2(scope) }
    LaunchedEffect(pagerState) {
        // drop(1) skips the page the state starts on, so only moves made afterwards are saved.
        // snapshotFlow emits only when currentPage changes; for example, opening on page 1 and
        // swiping to page 2 writes index 2 once.
        androidx.compose.runtime.snapshotFlow { pagerState.currentPage }.drop(1).collect { callbacks.selection().index = it }
    }
    Column {
        // The selected tab follows currentPage, which changes once a swipe passes half a page, so
        // the highlight moves before the page settles.
        TabRow(
            pagerState.currentPage,
            indicator = Content.of<@Composable (List<TabPosition>) -> Unit>(remember(pager) { e0.a_2(-1391474165, RouteListContent(pager, 0), true) }),
            tabs = Content.of(remember(pager, tabsScope) { e0.a_2(-1640281546, StopListContent(callbacks, pager, tabsScope, 0), true) }),
        )
        // Pages are composed on demand from their index, and each index is valid because the page
        // count comes from sections.items.
        HorizontalPager(pagerState) { page -> DaySet(sections, page) }
    }
}

/** A day set's hours, each with its departures' minutes; the next departure is outlined. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun DaySet(sections: StopBoardSections, page: Int) {
    // Color.value is the packed colour; toLong keeps its bits, so ItemListContent gets the theme's
    // onSurface in the form it takes.
    val color = MaterialTheme.colorScheme.onSurface.value.toLong()
    LazyColumn(Modifier.fillMaxSize()) {
        // Each hour section gets one row followed by a divider, and the last row gets one too.
        itemsIndexed(sections.items[page].sections) { index, section ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                // The fixed 40 dp label width lines up every hour's minutes in one column.
                Text(section.label, Modifier.width(40.dp), style = MaterialTheme.typography.titleMedium)
                // Only the row on page selectedGroup at position selectedSection gets
                // selectedItem; every other row gets null, so at most one departure is outlined.
                // For example, with selectedGroup 0 and selectedSection 3, only the fourth hour
                // row of the first page gets it.
                val selected = if (page == sections.selectedGroup && index == sections.selectedSection) sections.selectedItem else null
                FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp), content = Content.of<@Composable FlowRowScope.() -> Unit>(ItemListContent(section, color, selected)))
            }
            HorizontalDivider()
        }
    }
}
