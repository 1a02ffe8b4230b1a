/*
 * Draws the stops screen from the ScreenModel's content state: a WrappedValue gives the scrolling
 * list, SizeVariant.first the error text, and any other value ten placeholder rows. stopsItems
 * fills the list. It emits the pinned section only when there are pinned stops and always emits
 * the all-stops header and groups, each keyed by stop id or group name. StopToggleRow and StopRow
 * are the entry points for a group and for a single stop. StopGroupToggle stores a group's new
 * open state and then passes it to the group's onClick.
 */
package app.stops

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.f
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.arrivals.StopItemScreens
import app.flow.SizeVariant
import app.flow.WrappedValue
import app.pages.PageItemContent
import app.screen.ScreenModel
import bridge.Call
import bridge.ComposerBridge
import bridge.Content
import bridge.items
import com.cyribex.p.barbuses.R

/**
 * The stops screen's list: the one-time hint while it waits, then the pinned stops under their
 * header, then all stops under theirs, grouped by name; placeholder rows while the stops load, a
 * message if they cannot be read. [navController] is the navigation the tab is given; the list
 * sends a chosen stop through the screen's events instead.
 */
@Composable
fun StopContent(screen: ScreenModel, padding: PaddingValues, navController: Any?) {
    val hint = screen.pendingAction.value
    when (val content = screen.content.value) {
        is WrappedValue -> LazyColumn(Modifier.fillMaxSize(), contentPadding = padding) {
            if (hint != null) {
                item(contentType = "hint") {
                    ConfirmDialog {
                        // Clearing pendingAction first drops the hint item at the next
                        // composition, so it acts once; hint is the captured value, so it still
                        // runs.
                        screen.pendingAction.value = null
                        hint()
                    }
                }
            }
            stopsItems(content.value)
        }
        // Only SizeVariant.first shows the error text; any other value that is not a WrappedValue
        // falls to the placeholder branch below.
        SizeVariant.first -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(
                text = stringResource(R.string.stops_error),
                color = MaterialTheme.colorScheme.error,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        else -> LazyColumn(Modifier.fillMaxSize(), contentPadding = padding, userScrollEnabled = false) {
            // The row count is fixed at ten, and scrolling is off because nothing lies past those
            // rows.
            items(10, itemContent = Content.of<@Composable LazyItemScope.(Int) -> Unit>(StopsScreenComposables.StopItemLambda))
        }
    }
}

/** The pinned stops (with their header) and the groups of all stops (with theirs). */
private fun LazyListScope.stopsItems(state: StopsState) {
    val pinned = state.pinnedStops
    // An empty pinned list emits neither its header nor any rows, while the all-stops header below
    // is always emitted.
    if (pinned.isNotEmpty()) {
        item(contentType = "header", content = Content.of(StopsScreenComposables.StopsListLambda))
        // Keys get a "pinned_" prefix so they stay apart from the groups' name keys in the same
        // list, so a stop whose id is 7 gets "pinned_7". The cast throws unless each element is a
        // Stop.
        items(pinned.size, { "pinned_" + (pinned[it] as Stop).uiState.id.id }, { "pinned_stop" }, e0.a_2(-1557540248, PageItemContent(pinned, 3), true))
    }
    item(contentType = "header", content = Content.of(StopsScreenComposables.EmptyStopsLambda))
    val groups = state.allStops
    // Each group is keyed by its routeName, so names must be unique across groups, because a lazy
    // list throws on duplicate keys.
    items(groups.size, { (groups[it] as StopGroup).routeName }, { "group" }, e0.a_2(-1556411290, PageItemContent(groups, 4), true))
}

/** A group of stops (StopPinSection), as compiled code calls it. */
fun StopToggleRow(group: StopGroup, composer: Composer, changed: Int) = Call.composable(composer) { StopPinSection(group) }

/** A stop of a group: pinned or not, with its tap and long press. */
@Composable
fun StopRow(stop: Stop) = StopItemScreens.StopItemHost(
    stop.uiState, optionsModifier.f(stop.onLongClick, stop.onClick), null, ComposerBridge.wrap(currentComposer), 0, 4,
)

/**
 * A group of stops opened or closed (the argument): the role R8 merged into
 * app/dispatch2/LambdaDispatcher as its last kind, moved.
 */
class StopGroupToggle(val captured: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The argument must be a Boolean, the new open state, and captured must be a StopGroup, or
        // these casts throw.
        p1 as Boolean
        val c = captured as StopGroup
        // The expanded flag is stored before onClick runs, so the handler already sees the new
        // value.
        c.isExpanded.value = p1
        c.onClick(p1)
        return Unit
    }
}
