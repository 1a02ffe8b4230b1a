package app.arrivals

import androidx.compose.runtime.Composer

/** The spacing between a stop's route numbers and between stop rows. */
object Spacing {
    @JvmField val small: Float = StopItemScreens.SmallSpacing
}

/** The spacing between stop rows (StopItemScreens.SmallSpacing). */
val SmallSpacing: Float = StopItemScreens.SmallSpacing

/** The decoration of a stop row (app/stops/StopComposables kind 0: clipped to the card shape). */
object ItemModifierFactory {
    @JvmField val instance: Any = app.stops.StopComposables.stopItemContent
}

/** A pinned stop's row (StopItemScreens.StopItemWithAction, no content beside the name), as compiled code calls it. */
fun StopItemWithAction(arrivalUiState: StopUiState, modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) =
    StopItemScreens.StopItemWithAction(arrivalUiState, modifier, null, bridge.ComposerBridge.wrap(composer), changed, 4)
