/*
 * Gives Java callers static access to a transport type's badge colours and shape by forwarding to
 * TransitDefaults, wrapping the raw Compose Composer through ComposerBridge for the two colour
 * lookups.
 */
package app.ui.theme

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import app.flow.TransitDefaults
import app.timetable.model.TransportType
import bridge.ComposerBridge

/** A transport type's colours and shape (app/flow/TransitDefaults), as the route badges use them. */
object TransportStyles {
    @JvmStatic
    fun containerColor(transportType: TransportType, composer: Composer): Long =
        TransitDefaults.getSpacingValue(transportType, ComposerBridge.wrap(composer))

    /**
     * The content colour comes from getOffsetValue and the container colour from getSpacingValue;
     * both arrive as the Long those lookups return.
     */
    @JvmStatic
    fun contentColor(transportType: TransportType, composer: Composer): Long =
        TransitDefaults.getOffsetValue(transportType, ComposerBridge.wrap(composer))

    /**
     * The shape needs no composer, and the value getShape returns is unwrapped through its real
     * property into a Compose Shape.
     */
    @JvmStatic
    fun shape(transportType: TransportType): Shape = TransitDefaults.getShape(transportType).real
}
