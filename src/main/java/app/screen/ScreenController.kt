/*
 * Keeps the My tab's sections in a fixed array of slots, one per section kind, and publishes them
 * as one Compose state map each time a slot changes. The loaders reach it through setSection, emit
 * or update, and all three end in setItem. The three conflated channels hold the screen's taps,
 * and each keeps only the newest one that has not been read.
 */
package app.screen

import androidx.compose.runtime.mutableStateOf
import app.flow.ContentOption
import app.flow.PrimaryKey
import app.results.LoadedResult
import app.sort.SortState
import app.transit.Section
import app.transit.SectionKind
import bridge.ChannelBridge
import bridge.StateBridge
import kotlinx.coroutines.channels.Channel

/**
 * The My tab's state (RouteViewModel.lifecycleObserver): each section's state at its place in the
 * user's order ([states], the shown ones in that order: loading, or loaded with rows), the taps the
 * screen follows ([routeClicks], [stopClicks], [routeStopClicks]) and what the tab does when it
 * starts and stops (the names are R8's: [kind] runs at the start, [onStart] at the stop).
 */
class ScreenController(@JvmField val kind: Any, @JvmField val onStart: Any) : SortState() {
    /**
     * Starts empty, so the tab shows no section until a loader fills a slot. Every update assigns
     * a new map instead of changing this one.
     */
    @JvmField val states = StateBridge(mutableStateOf<Any?>(emptyMap<SectionKind, Any>()))
    @JvmField val routeClicks = ChannelBridge(Channel<Any?>(Channel.CONFLATED))
    @JvmField val stopClicks = ChannelBridge(Channel<Any?>(Channel.CONFLATED))
    @JvmField val routeStopClicks = ChannelBridge(Channel<Any?>(Channel.CONFLATED))

    /**
     * The index is the section's place in the user's order. It must be below the number of section
     * kinds, or the write throws an index exception.
     */
    private val slots = arrayOfNulls<Pair<SectionKind, Any?>>(SectionKind.entries.size)

    /** Section [kind] at place [index]: null (hidden), ContentOption (loading) or its Section. */
    @Synchronized
    override fun setItem(kind: SectionKind, index: Int, item: Any?) {
        // Synchronized so that one call's slot write cannot interleave with another call's
        // rebuild, which could publish a map that misses a slot.
        slots[index] = kind to item
        // A LinkedHashMap keeps slot order, so the screen lists sections in the user's order. For
        // example, the slots (A, loading), null, (B, section) give {A: PrimaryKey.instance, B:
        // LoadedResult(section)}. If one kind sits in two slots, it keeps the earlier place and
        // takes the later value.
        val shown = LinkedHashMap<SectionKind, Any>()
        for (slot in slots) {
            when (val state = slot?.second) {
                null -> {}
                ContentOption.instance -> shown[slot.first] = PrimaryKey.instance
                else -> shown[slot.first] = LoadedResult(state)
            }
        }
        states.value = shown
    }

    /** A loaded section (null: nothing to show), as the loaders hand it. */
    fun setSection(kind: SectionKind, index: Int, section: Section?) = setItem(kind, index, section)

    fun emit(routeKey: SectionKind, position: Int, section: Section?) = setItem(routeKey, position, section)

    fun update(kind: SectionKind, reason: Int, viewedItems: Section?) = setItem(kind, reason, viewedItems)
}
