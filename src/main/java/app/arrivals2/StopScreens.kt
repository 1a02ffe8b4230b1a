/*
 * Builds the route stops screen in Compose. TabsScreen gets TransitRouteViewModel and reads its
 * uiState, and the Scaffold's top bar and list both read that same state object. RouteStateLambda
 * adds the list's rows with kind 1 and supplies the lifecycle start effect with kind 0. Taps on
 * stops and on arrivals arrive as events on two channels of the state and are collected into the
 * two callbacks. Each stop row draws its own piece of the route line on a Canvas, so the rows
 * together form one line with dots. The top-level StopDetails lets code that holds a raw composer
 * draw a row.
 */
package app.arrivals2

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import androidx.lifecycle.viewmodel.compose.viewModel
import app.arrivals.ItemViews
import app.arrivals.RouteLabel
import app.cache.keys.LookupKey
import app.cache.keys.WidgetConfig
import app.flow.CollectEvents
import app.timetable.model.Arrival
import bridge.ComposerBridge
import bridge.Content
import com.cyribex.p.barbuses.R
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * The route stops screen (route_stops/{transportType}/{routeId}) and its parts. The compiled
 * pieces draw inside them: the back button, the swap icon and the route name's text
 * (TransitComposables), the list's rows (RouteStateLambda, ListItemContent), the arrival tips
 * (app.arrivals.ItemViews) and the list's background (PaddedModifierLambda).
 */
object StopScreens {
    /**
     * The screen: the route's number and name with back and swap, then its stops, each with the
     * tips of its next arrivals. The stops are made again every minute while the screen is started
     * (RouteUiState.timetableSource and routeSource start and stop them). A tap on a stop hands
     * [onStopClick] the route stop (the route-stop timetable opens), a tap on a tip hands
     * [onArrivalClick] the arrival (its trip opens).
     */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun TabsScreen(onStopClick: (WidgetConfig) -> Unit, onArrivalClick: (Arrival) -> Unit) {
        val viewModel: TransitRouteViewModel = viewModel()
        val state = viewModel.uiState
        Scaffold(topBar = { TopBar(state) }) { padding ->
            if (state.isLoading.value == true) {
                Box(Modifier.fillMaxSize().padding(padding).padding(32.dp), contentAlignment = Alignment.Center) {
                    Text(stringResource(R.string.route_error), textAlign = TextAlign.Center)
                }
            } else {
                LazyColumn(Modifier.fillMaxSize().composed(factory = Content.of(PaddedModifierLambda.INSTANCE)), contentPadding = padding) {
                    // B.i is applied to the LazyColumn's scope before RouteStateLambda kind 1 adds
                    // the rows to it.
                    RouteStateLambda(state, 1).invoke(B.i(this))
                }
            }
        }
        LifecycleStartEffect(state) {
            // The result of RouteStateLambda kind 0 is cast to LifecycleStopOrDisposeEffectResult,
            // so that kind must return one or the cast throws. The effect is keyed on state, so a
            // new state object restarts it.
            RouteStateLambda(state, 0).invoke(M1.e_2(this)) as LifecycleStopOrDisposeEffectResult
        }
        // The casts assume that stopEvents carries WidgetConfig and timetableEvents carries
        // Arrival.
        CollectEvents(state.stopEvents as ReceiveChannel<WidgetConfig>, onStopClick)
        CollectEvents(state.timetableEvents as ReceiveChannel<Arrival>, onArrivalClick)
    }

    /** The top bar: back, the route's number and name, and the swap to the other direction when the route has one. */
    @JvmStatic
    @Composable
    @OptIn(ExperimentalMaterial3Api::class)
    fun TopBar(state: RouteUiState) {
        TopAppBar(
            title = { RouteHeader(state.selectedStop.value as LookupKey) },
            navigationIcon = Content.of(TransitComposables.stopListContent),
            actions = {
                if (state.isFavorite.value == true) {
                    // A tap on the swap button calls stopsSource; the button exists only while
                    // RouteInitLambda has found another direction.
                    IconButton(onClick = { state.stopsSource.invoke() }, content = Content.of(TransitComposables.timetableContent))
                }
            },
        )
    }

    /** The route's number on its badge and its name; a new name (the other direction) slides in. */
    @JvmStatic
    @Composable
    fun RouteHeader(route: LookupKey, modifier: Modifier = Modifier) {
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            // With an empty title the badge is skipped, and only the animated name is shown.
            if (route.title.isNotEmpty()) {
                RouteLabel(route.owner, route.title, Modifier, ComposerBridge.wrap(currentComposer), 0)
            }
            // AnimatedContent is keyed on subtitle, so only a change of that string animates, and
            // TransitComposables.emptyContent is the content for each value.
            AnimatedContent(
                route.subtitle,
                label = "route name",
                content = Content.of<@Composable AnimatedContentScope.(String) -> Unit>(TransitComposables.emptyContent),
            )
        }
    }

    /**
     * A stop of the route: its place on the route's line (which starts at the first stop and ends
     * at the last), its name and the tips of its next arrivals.
     */
    @JvmStatic
    @Composable
    @OptIn(ExperimentalLayoutApi::class)
    fun StopDetails(stop: Stop, isFirst: Boolean, isLast: Boolean) {
        // The whole row is clickable and runs the stop's onClick. Its minimum height of 64 dp
        // matches the canvas minimum, so the dot at 30 dp always fits.
        Row(Modifier.fillMaxWidth().heightIn(min = 64.dp).clickable(onClick = stop.onClick)) {
            val line = MaterialTheme.colorScheme.primary
            // The canvas is 12 dp wide between 24 dp and 16 dp of padding and fills the row's
            // height, so the pieces in adjacent rows meet at the row edges.
            Canvas(Modifier.padding(start = 24.dp, end = 16.dp).width(12.dp).fillMaxHeight().heightIn(min = 64.dp)) {
                val x = size.width / 2
                val y = 30.dp.toPx()
                // The line runs from the canvas top to its bottom, except that the first row
                // starts at the dot and the last row ends at it. For example, in an 80 dp row a
                // middle stop draws from 0 to 80 dp and a first stop from 30 to 80 dp. A stop that
                // is both first and last draws from 30 to 30 dp.
                drawLine(line, Offset(x, if (isFirst) y else 0f), Offset(x, if (isLast) y else size.height), 3.dp.toPx())
                // The dot is drawn after the line, so it sits on top, with a 6 dp radius centred
                // where the line's ends are cut.
                drawCircle(line, 6.dp.toPx(), Offset(x, y))
            }
            Column(Modifier.weight(1f).padding(top = 18.dp, bottom = 12.dp, end = 16.dp)) {
                Text(stop.name, style = MaterialTheme.typography.bodyLarge)
                FlowRow(
                    Modifier.padding(top = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Each tip is rendered in order with a plain Modifier and changed 0, and
                    // FlowRow wraps the tips onto more lines when they do not fit.
                    for (tip in stop.arrivals) ItemViews.renderItem(tip, Modifier, ComposerBridge.wrap(currentComposer), 0)
                }
            }
        }
    }
}

/** A stop's row as the compiled list content calls it, with its composer. */
fun StopDetails(stop: Stop, isFirst: Boolean, isLast: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) =
    bridge.Call.composable(composer) { StopScreens.StopDetails(stop, isFirst, isLast) }
