/*
 * Plain holders with no logic: state starts at the given value, events is conflated so at most one
 * unread event waits, and retry starts null.
 */
package app.state

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.channels.Channel

/**
 * A start screen's state: what it shows ([state]), the events that lead on from it ([events]), and
 * the retry of a failed load while the screen shows that failure ([retry], else null).
 */
class ScreenStateHolder<T>(initial: T) {
    val state = mutableStateOf(initial)
    val events = Channel<Unit>(Channel.CONFLATED)
    val retry = mutableStateOf<(() -> Unit)?>(null)
}
