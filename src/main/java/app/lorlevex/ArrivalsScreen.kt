/*
 * Draws the stop timetable screen and its arrival rows. StopTimetableScreen gets the view model,
 * renders a Scaffold with a collapsing top bar and passes the bar's nested scroll connection down
 * to BoardPages. It also forwards the view model's three event streams. ArrivalsScreen turns a
 * StopUiState into a placeholder, an empty notice or a list. ArrivalItem colors and lays out each
 * row by its minutes left, and the file-level modifiers are built once and shared by every row.
 */
package app.lorlevex

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.actions.UiEventListener
import app.arrivals.ArrivalComponents
import app.arrivals.ArrivalDimens
import app.theme.LocalAppColorScheme
import app.ui.events.ObserveEvents
import app.widgets.WidgetsHelper
import com.cyribex.p.barbuses.R

@Composable
fun ArrivalsScreen(
    uiState: StopUiState,
    nestedScrollConnection: NestedScrollConnection,
) {
    // InitialState shows one shimmering placeholder row. ArrivalsState shows either a centered
    // notice when the list is empty or the arrivals list.
    when (uiState) {
        InitialState.INSTANCE -> {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                item {
                    Box(modifier = rowModifier)
                }
            }
        }

        is ArrivalsState -> {
            // The empty notice is not attached to the nested scroll connection, so it does not
            // drive the collapsing top bar.
            if (uiState.arrivals.isEmpty()) {
                Box(
                    modifier = Modifier.fillMaxSize().padding(32.dp),
                    contentAlignment = Alignment.Center
                ) {
                    val text = stringResource(R.string.services_are_not_available_now)
                    Text(
                        text = text,
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize().nestedScroll(nestedScrollConnection),
                ) {
                    // Every arrival is followed by a separator, so the last row also has a divider
                    // beneath it.
                    items(uiState.arrivals as List<Arrival>) { item ->
                        ArrivalItem(item)
                        ArrivalSeparator()
                    }
                }
            }
        }
    }
}

@Composable
fun StopTimetableScreen(
    onPrimaryEvent: UiEventListener,
    onSecondaryEvent: UiEventListener,
) {
    // viewModel() returns the instance scoped to the current owner, so the state and its event
    // streams outlive recomposition.
    val viewModel: UpdateWidgetContinuation = viewModel()
    val state = viewModel.state
    StopTimetableContent(state)
    // Primary and secondary events go to the caller's listeners.
    ObserveEvents(state.primaryEvents, onPrimaryEvent)
    ObserveEvents(state.secondaryEvents, onSecondaryEvent)
    // The context is captured during composition so the pin request handler below can use it.
    // Requests on updateSender are sent by WidgetPinRequester.
    val context = LocalContext.current
    ObserveEvents(state.updateSender) { request ->
        WidgetsHelper.requestPinWidget(context, request)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun StopTimetableContent(state: StopTimetableState) {
    // The top bar and BoardPages share one scroll behavior through its nestedScrollConnection.
    // Scrolling a list collapses the bar until it is hidden, and the bar expands again only when
    // the content is back at its top.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            StopTimetableTopBar(state, scrollBehavior)
        },
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // The Scaffold's padding keeps the pages below the top bar.
            BoardPages(
                state,
                scrollBehavior.nestedScrollConnection,
            )
        }
    }
}

@Composable
private fun ArrivalsList(items: List<Arrival>, nestedScrollConnection: NestedScrollConnection) {
    // Unlike ArrivalsScreen, this list spaces rows by ArrivalDimens.listSpacing, pads its top and
    // bottom by the same amount and draws no separators.
    LazyColumn(
        modifier = Modifier.fillMaxSize().nestedScroll(nestedScrollConnection),
        contentPadding = PaddingValues(vertical = ArrivalDimens.listSpacing),
        verticalArrangement = Arrangement.spacedBy(ArrivalDimens.listSpacing),
    ) {
        items(items) { item ->
            ArrivalItem(item)
        }
    }
}

@Composable
private fun ArrivalItem(
    item: Arrival,
) {
    // Colors follow the minutes left. Below zero uses the bus container colors, 0 to 3 the
    // almost-here colors, and 4 or more the plain surface. For example, -1 gives bus colors, 2
    // gives almost-here and 10 gives surface.
    val minutes = item.arrivesInMinutes
    val containerColor: Color
    val routeNumberTextColor: Color
    val onContainer: Color
    if (minutes < 0) {
        containerColor = LocalAppColorScheme.current.transportBusContainer
        routeNumberTextColor = LocalAppColorScheme.current.transportBusOnContainer
        onContainer = routeNumberTextColor
    } else if (minutes < 0 || minutes >= 4) {
        containerColor = MaterialTheme.colorScheme.surface
        onContainer = MaterialTheme.colorScheme.onSurface
        // Unspecified passes no explicit route number color in the surface case.
        routeNumberTextColor = Color.Unspecified
    } else {
        containerColor = LocalAppColorScheme.current.arrivalAlmostHereContainer
        routeNumberTextColor = LocalAppColorScheme.current.arrivalAlmostHereOnContainer
        onContainer = routeNumberTextColor
    }

    // The whole row is tappable and runs the arrival's onClick.
    Row(
        modifier = fillModifier
            .background(containerColor)
            .clickable(onClick = item.onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ArrivalComponents(
            item.transportType,
            item.routeNumber,
            routeNumberTextColor,
            itemPadding,
        )

        // The direction takes the remaining width and is cut to one line with an ellipsis, which
        // keeps the time column visible.
        Text(
            text = stringResource(R.string.toward, item.routeDirection),
            modifier = Modifier.weight(1f).padding(end = 22.dp),
            color = onContainer,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyLarge,
        )

        // Under an hour, both the clock time and the short minutes text are shown. For example, 12
        // shows the time above the n_min_short text for 12. At 60 or more, only the clock time
        // appears, in the larger style. Negative values also take the first branch.
        if (minutes < 60) {
            val minutesShort = stringResource(R.string.n_min_short, item.arrivesInMinutes)
            Column(
                modifier = bottomPadding,
                horizontalAlignment = Alignment.End,
            ) {
                Text(
                    text = item.arrivesAt,
                    color = onContainer,
                    style = MaterialTheme.typography.bodySmall,
                )
                Text(
                    text = minutesShort,
                    color = onContainer,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        } else {
            Text(
                text = item.arrivesAt,
                modifier = bottomPadding,
                color = onContainer,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}

@Composable
fun ArrivalSeparator() {
    HorizontalDivider(
        thickness = 1.dp,
        color = MaterialTheme.colorScheme.outlineVariant,
    )
}

/**
 * Only the end side is padded, keeping the times off the row's trailing edge.
 */
private val bottomPadding =
    Modifier.padding(
        start = 0.dp,
        top = 0.dp,
        end = 16.dp,
        bottom = 0.dp
    )

private val itemPadding = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)

/**
 * This is the placeholder row for the initial state. composed defers placeholderShimmer until the
 * modifier is applied, so each place it is used gets its own shimmer in composition.
 */
private val rowModifier = Modifier
    .padding(horizontal = ArrivalDimens.horizontalPadding)
    .fillMaxWidth()
    .composed { placeholderShimmer() }

private val fillModifier = Modifier.fillMaxWidth()
