/*
 * Empty is one shared ClearSelection instance, so an empty sheet can be checked by identity. The
 * aliases give existing types other names without creating new types.
 */
package app.stops

/** What the stop options sheet shows: nothing ([Empty], ClearSelection) or an OptionsList. */
interface SelectionState {
    companion object {
        @JvmField val Empty: SelectionState = ClearSelection.instance
    }
}

/** The sheet's state as the Kotlin screens name it. */
typealias StopScreenState = SelectionState

/** A group of stops as its row shows it (StopPinSection): the name, whether it is open, its toggle. */
typealias StopToggleOption = StopGroup
