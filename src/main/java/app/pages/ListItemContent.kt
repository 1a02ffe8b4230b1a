/*
 * Draws one lazy-list entry as a four-argument composable lambda. It first marks whether the scope
 * and item position changed, and skips drawing when both are unchanged and the composer allows it.
 * Otherwise, for index 0 it draws the Route at that position with RouteDetails inside a replace
 * group.
 */
package app.pages

import B.c_2
import androidx.compose.foundation.f
import androidx.compose.foundation.layout.d
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.arrivals.SmallSpacing
import app.arrivals.StopItemWithAction
import app.arrivals.renderIconItem
import app.arrivals.renderItem
import app.layout.divider
import app.route.RouteItem
import app.route.listModifier
import app.stops.Stop
import app.stops.StopGroup
import app.stops.StopToggleRow
import app.stops.optionsModifier
import kotlin.jvm.internal.Lambda

/** Content of one lazy list item; [index] selects which kind of item [items] holds. */
class ListItemContent(
    val items: ArrayList<*>,
    val index: Int
) : Lambda<Unit>(4), (c_2, Int, Composer, Int) -> Unit {

    override fun invoke(
        scope: c_2,
        itemIndex: Int,
        composer: Composer,
        changed: Int
    ) {
        // Skip recomposition when neither the scope nor the item index changed.
        var dirty = changed
        // Bits 6 carry the scope's state; when the caller sent none, composer.changed decides,
        // giving 4 for changed or 2 for same.
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        // Bits 0x30 do the same for itemIndex: 32 for changed, 16 for same.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(itemIndex)) 32 else 16)
        }
        // Mask 0x93 equals 146 only with bits 2, 16 and 128 set and bit 1 clear; for example,
        // dirty 18 masks to 18, so it still draws.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            when (index) {
                0 -> {
                    // A non-Route element or an out-of-range position throws here.
                    val route = items[itemIndex] as Route
                    composer.startReplaceGroup(682673723)
                    RouteDetails(
                        route = route,
                        composer = composer,
                        changed = 0
                    )
                    // Must pair with startReplaceGroup above.
                    composer.endReplaceGroup()
                }

            }
        }
    }
}
