/*
 * Holds the state one screen's view model shares with its composables: a holder of any type, a
 * nullable close action and two conflated event channels.
 */
package app.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.cache.keys.RouteSelectedEvent
import app.flow.SettingValue
import bridge.ChannelBridge
import kotlinx.coroutines.channels.Channel

/**
 * A screen's state as its view model keeps it (the role R8 merged into app/dispatch3/TaskDispatcher,
 * there for the Routes tab as kind 15): the screen's [holder]; the action that closes what is open
 * over the screen, or null; the routes chosen (to navigate to) and the messages to show, each
 * conflated, so only the newest one not yet read is kept.
 */
class ScreenState<T>(@JvmField val holder: T) {
    /**
     * While null, nothing is open over the screen. The screen recomposes when it changes.
     */
    @JvmField val dismissAction: MutableState<(() -> Unit)?> = mutableStateOf(null)
    /**
     * Conflated: a route chosen before the screen reads the channel replaces any older unread one.
     */
    @JvmField val navigationEvents = ChannelBridge<RouteSelectedEvent>(Channel(Channel.CONFLATED))
    @JvmField val events = ChannelBridge<SettingValue>(Channel(Channel.CONFLATED))
}
