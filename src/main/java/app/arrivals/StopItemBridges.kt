/*
 * Callers reach the stop-row pieces through these names: two spacing values read from
 * StopItemScreens.SmallSpacing, the stop-row modifier object, and two functions that wrap the live
 * Composer with ComposerBridge before calling StopItemScreens. StopItemWithAction always passes
 * null as its third argument and 4 as its last.
 */
package app.arrivals

import androidx.compose.runtime.Composer

/** The spacing between a stop's route numbers and between stop rows. */
object Spacing {
    /**
     * The value is read once at load, so Spacing.small and the top-level SmallSpacing hold the
     * same number.
     */
    @JvmField val small: Float = StopItemScreens.SmallSpacing
}

/** The spacing between stop rows (StopItemScreens.SmallSpacing). */
val SmallSpacing: Float = StopItemScreens.SmallSpacing

/** The decoration of a stop row (app/stops/StopComposables kind 0: clipped to the card shape). */
object ItemModifierFactory {
    /**
     * The field is typed as Any, so readers must cast it back before using it.
     */
    @JvmField val instance: Any = app.stops.StopComposables.stopItemContent
}

/** A pinned stop's row (StopItemScreens.StopItemWithAction, no content beside the name), as compiled code calls it. */
fun StopItemWithAction(arrivalUiState: StopUiState, modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) =
    StopItemScreens.StopItemWithAction(arrivalUiState, modifier, null, bridge.ComposerBridge.wrap(composer), changed, 4)

/** A stop's row (StopItemScreens.StopItemHost) as compiled Kotlin code calls it with the real composer. */
fun StopItemScreens.StopItemHost(
    item: StopUiState, modifier: androidx.compose.ui.Modifier, agencyContent: lambdas.ComposableLambda?,
    composer: Composer, changed: Int, defaultsChanged: Int,
) = StopItemHost(item, modifier, agencyContent, bridge.ComposerBridge.wrap(composer), changed, defaultsChanged)
