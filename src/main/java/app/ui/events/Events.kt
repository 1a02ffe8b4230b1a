package app.ui.events

import androidx.compose.runtime.Composable
import app.flow.CollectEvents
import app.flow.KeyedValues
import kotlinx.coroutines.channels.ReceiveChannel

/** A stop chosen on the stops screen, to navigate to (its timetable board): the stop's id. */
typealias ScreenEvent = app.timetable.model.SortKey

/** A message to show: a string resource with its format arguments. */
typealias UiText = KeyedValues

/** The message [id] with [args]. */
fun UiText(id: Int, vararg args: Any): UiText = KeyedValues(id, arrayOf(*args))

/** Hands each event to [onEvent] while the screen is started (app.flow.CollectEvents). */
@Composable
fun <T> ObserveEvents(events: ReceiveChannel<T>, onEvent: (T) -> Unit) = CollectEvents(events, onEvent)
