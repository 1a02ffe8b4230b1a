/*
 * Draws the routes screen with Compose. TransitDestination gets a RoutesViewModel, hands its
 * screen state to TransitScreen, and passes each event from that state, together with the search
 * query, to the navigator. TransitScreen builds a Scaffold with a pinned top bar and collects the
 * state's LoadState flow. It passes the current value to StateContent, which shows a spinner, an
 * error, an empty-results message or a list of RouteCard rows. Each RouteCard shows the departure
 * and arrival times and a horizontal RouteLegs strip. TripSummary separately draws the origin, the
 * destination and the departure as a tinted header block.
 */
package app.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material.icons.outlined.SearchOff
import androidx.compose.material.icons.outlined.TripOrigin
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyribex.p.barbuses.R
import app.navigation.Navigator
import app.search.SearchQuery
import app.state.LoadState
import app.state.ObserveAsEvents
import app.state.ScreenState
import app.time.Departure

/**
 * Shared spacing: used both as the padding inside each card and as the trailing content padding of
 * the legs row.
 */
val spacing = 16.dp
val dividerWidth = 1.dp
/**
 * Indents the departure-arrival text by 2dp inside the card.
 */
val sectionPadding = Modifier.padding(start = 2.dp)
/**
 * Makes the legs row fill the card's width and leaves 4dp between it and the times above.
 */
val rowPadding = Modifier.fillMaxWidth().padding(top = 4.dp)
val headerPadding = Modifier.padding(top = 14.dp)
val footerPadding = Modifier.padding(top = 14.dp)

@Composable
fun RouteLegs(legs: List<RouteItem>, modifier: Modifier) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(end = spacing),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Items are keyed by position only, so each leg becomes one RouteLeg in list order.
        items(legs) { leg -> RouteLeg(leg) }
    }
}

@Composable
fun RouteCard(route: Route) {
    // The outer column stacks the clickable area and the divider, which keeps the divider outside
    // the tap target.
    Column(Modifier.fillMaxWidth()) {
        // Gives text and icons inside the card, including the legs, onSurface as their default
        // colour unless they set their own.
        CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurface) {
            // Clickable comes before padding, so the whole padded area, not just the content,
            // responds to taps.
            Column(Modifier.clickable(onClick = route.onClick).padding(spacing)) {
                // The time format comes entirely from Time's toString.
                Text("${route.departure} - ${route.arrival}", sectionPadding)
                RouteLegs(route.legs, rowPadding)
            }
        }
        HorizontalDivider(thickness = dividerWidth, color = MaterialTheme.colorScheme.outlineVariant)
    }
}

@Composable
fun StateContent(state: LoadState<RoutesResult>, modifier: Modifier) {
    // The four visible outcomes are loading (Idle or Loading), error, found but empty, and a list
    // of routes.
    when (state) {
        // Idle is shown the same as Loading, so a spinner appears before the first result arrives.
        LoadState.Idle, LoadState.Loading -> {
            Column(
                modifier = modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator()
                Text(
                    stringResource(R.string.loading_routes),
                    Modifier.padding(top = 8.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }

        is LoadState.Loaded -> when (val result = state.value) {
            // Error is matched by equality rather than with is, so it carries no data to show.
            RoutesResult.Error -> {
                Column(
                    modifier = modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        Icons.Outlined.ErrorOutline,
                        null,
                        Modifier.size(48.dp),
                        MaterialTheme.colorScheme.error
                    )
                    Text(
                        stringResource(R.string.routes_error),
                        Modifier.padding(start = 32.dp, top = 24.dp, end = 32.dp),
                        color = MaterialTheme.colorScheme.error,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }

            is RoutesResult.Found -> {
                // An empty Found result gets its own message instead of an empty LazyColumn.
                if (result.routes.isEmpty()) {
                    Column(
                        modifier = modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(
                            Icons.Outlined.SearchOff,
                            null,
                            Modifier.size(48.dp),
                            MaterialTheme.colorScheme.secondary
                        )
                        Text(
                            stringResource(R.string.no_routes),
                            Modifier.padding(start = 32.dp, top = 24.dp, end = 32.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                } else {
                    // The modifier is used without fillMaxSize here, but it still carries the
                    // scaffold padding and the nested-scroll connection set by TransitScreen.
                    LazyColumn(modifier) {
                        // One RouteCard per route, keyed by position.
                        items(result.routes) { route -> RouteCard(route) }
                    }
                }
            }
        }
    }
}

@Composable
fun TransitDestination(query: SearchQuery, navigator: Navigator) {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so recomposition
    // reuses the same RoutesViewModel and its state.
    val viewModel = viewModel<RoutesViewModel>()
    val screenState = viewModel.screenState
    TransitScreen(screenState)
    // The lambda handles each event from screenState.events by forwarding it with this
    // destination's query to the navigator.
    ObserveAsEvents(screenState.events) { event -> navigator.onRouteEvent(event, query) }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransitScreen(state: ScreenState) {
    // With a pinned behaviour the bar never scrolls away, and it reacts to content scrolling only
    // through the nested-scroll connection given to StateContent.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.routes_title)) },
                scrollBehavior = scrollBehavior
            )
        },
        content = { padding ->
            StateContent(
                state.state.collectAsState().value,
                Modifier.padding(padding).nestedScroll(scrollBehavior.nestedScrollConnection)
            )
        }
    )
}

@Composable
fun TripSummary(from: String, to: String, departure: Departure?, modifier: Modifier) {
    // The surfaceVariant background with 16dp and 8dp padding frames the three rows as one summary
    // block.
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // The origin icon uses the default 24dp size, so the connector below, 11.5dp in from the
        // start and 1dp wide, has its centre at 12dp, under the middle of this icon.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Outlined.TripOrigin, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(
                from,
                Modifier.padding(start = 16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleMedium
            )
        }

        // Connector line between origin and destination
        Spacer(
            Modifier
                .padding(start = 11.5.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(MaterialTheme.colorScheme.onSurfaceVariant, MaterialTheme.colorScheme.tertiary)
                    )
                )
                .size(1.dp, 12.dp)
        )

        // The destination uses tertiary, the colour the connector gradient ends on, so the line
        // appears to flow from origin to destination.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Outlined.Place, null, tint = MaterialTheme.colorScheme.tertiary)
            Text(
                to,
                Modifier.padding(start = 16.dp),
                color = MaterialTheme.colorScheme.tertiary,
                style = MaterialTheme.typography.titleMedium
            )
        }

        // The 12dp top padding separates the departure row from the origin-to-destination pair.
        Row(Modifier.padding(top = 12.dp).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Outlined.Schedule, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            // A null departure, or a null time or stop, becomes an empty string, so the resource
            // is still formatted, just with a blank in that slot.
            val time = departure?.time?.toString() ?: ""
            val stop = departure?.stop?.name ?: ""
            Text(
                stringResource(R.string.departure_time_at_stop, time, stop),
                Modifier.padding(start = 16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}
