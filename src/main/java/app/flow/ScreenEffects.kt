/*
 * Compose helpers. CollectEvents drains a channel into a handler only while the lifecycle owner is
 * at least STARTED, transportTypeIcon looks up a transport's vector icon, and one scroll
 * connection is shared by every pager page.
 */
package app.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.timetable.model.TransportType
import kotlinx.coroutines.channels.ReceiveChannel
import scroll.ScrollSpecs

/** Hands each event of [events] to [onEvent] while the screen is started. */
@Composable
fun <T> CollectEvents(events: ReceiveChannel<T>, onEvent: (T) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // rememberUpdatedState lets the running loop call the latest handler, so a new lambda on
    // recomposition does not restart collection.
    val handler by rememberUpdatedState(onEvent)
    LaunchedEffect(events, lifecycleOwner) {
        // Collection stops when the owner drops below STARTED and restarts on return; each channel
        // element goes to only one receiver.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            for (event in events) handler(event)
        }
    }
}

/** The transport type's icon (app/flow/TransitDefaults.getTransportIcon). */
fun transportTypeIcon(transportType: TransportType): ImageVector = TransitDefaults.getTransportIcon(transportType).vector

/**
 * The nested scroll connection of the pager's pages (UiHelpers.noOp, the compiled no-op
 * connection): it takes nothing, so a page's list hands all of its scroll on to the screen around
 * the pager.
 */
val pagerNestedScrollConnection: NestedScrollConnection = ScrollSpecs.connection(UiHelpers.noOp)
