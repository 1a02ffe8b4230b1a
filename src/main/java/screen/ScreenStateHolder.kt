package screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.flow.KeyedValues
import app.flow.SizeVariant
import app.stops.ClearSelection
import app.timetable.model.SortKey
import bridge.ChannelBridge
import bridge.StateBridge
import kotlinx.coroutines.channels.Channel

/**
 * The stops screen's state as its view model keeps it (the Kotlin screens call it
 * app.screen.ScreenModel): [content], the list (SizeVariant.second while loading, SizeVariant.first
 * after a failure, then a WrappedValue of the StopsState); [selection], the stop options open
 * (ClearSelection, or an OptionsList); the stops chosen ([events], to navigate to) and the messages
 * to show, each conflated; and the one-time hint's action while it waits to be confirmed. The
 * compiled code reads content also as stateFlow, the selection as optionsState and state.
 */
class ScreenStateHolder(flags: Int) {
    @JvmField val content = StateBridge(mutableStateOf(SizeVariant.second))
    @JvmField val stateFlow = content
    @JvmField val selection = StateBridge(mutableStateOf(ClearSelection.instance))
    @JvmField val optionsState = selection
    @JvmField val state = selection
    @JvmField val events = ChannelBridge<SortKey>(Channel(Channel.CONFLATED))
    @JvmField val messages = ChannelBridge<KeyedValues>(Channel(Channel.CONFLATED))
    @JvmField val pendingAction: MutableState<(() -> Unit)?> = mutableStateOf(null)
}
