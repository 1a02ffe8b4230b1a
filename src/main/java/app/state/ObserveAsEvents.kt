package app.state

import androidx.compose.runtime.Composable
import app.flow.CollectEvents
import kotlinx.coroutines.channels.ReceiveChannel

/** Hands each event of [events] to [onEvent] while the screen is started (app.flow.CollectEvents). */
@Composable
fun <T> ObserveAsEvents(events: ReceiveChannel<T>, onEvent: (T) -> Unit) = CollectEvents(events, onEvent)
