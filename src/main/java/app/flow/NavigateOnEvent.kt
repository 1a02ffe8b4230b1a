package app.flow

import androidx.compose.runtime.Composable
import app.navigator.Navigator
import kotlinx.coroutines.channels.ReceiveChannel

/** Goes on through [navigator] at each of [events], while the screen is started. */
@Composable
fun NavigateOnEvent(events: ReceiveChannel<*>, navigator: Navigator) = CollectEvents(events) { navigator() }

/** A string resource as the city list names it (an [IntValue]). */
typealias AndroidString = IntValue
