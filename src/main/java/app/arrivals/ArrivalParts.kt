/*
 * color.value is an unsigned long converted to Long to fill OutlinedRouteBadge's long parameter.
 * The live composer is wrapped by ComposerBridge, and changed is passed as 0.
 */
package app.arrivals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.timetable.model.TransportType
import bridge.ComposerBridge

/** An arrival's route number on the stop board: the outlined route badge (RouteComponents.OutlinedRouteBadge), outlined in [color]. */
@Composable
fun ArrivalComponents(transportType: TransportType, number: String, color: Color, modifier: Modifier) =
    RouteComponents.OutlinedRouteBadge(transportType, number, color.value.toLong(), modifier, ComposerBridge.wrap(currentComposer), 0)

/** The stop board's spacing: the rows' side padding and the space between the routes' rows. */
object ArrivalDimens {
    // Both values are Dp constants fixed when the object is first loaded.
    val horizontalPadding = 16.dp
    val listSpacing = 8.dp
}
