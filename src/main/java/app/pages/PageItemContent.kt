/*
 * Draws one lazy list row whose kind is fixed at construction. The composer calls it with the item
 * scope, the row's position and a change mask, and the mask decides whether the row is skipped.
 * Otherwise the position indexes items, the entry is cast to the kind's type, and it goes to that
 * kind's row composable, with its long-click and click handlers passed into a shared modifier.
 * Kinds 1 and 3 check the pin flag first, so their lists must hold only pinned entries.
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

/**
 * Content of one lazy list item; [index] selects which kind of item [items] holds: 1 a pinned
 * route, 2 a route, 3 a pinned stop, any other a group of stops. These are the kinds of the
 * R8-merged app/pages/ListItemContent.kt that the transport and stops screens use, moved here
 * under the name their callers use; its kind 0 (a found route) stays there.
 */
class PageItemContent(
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
        // When the caller has not already reported the scope's stability in bits 1-2, ask the
        // composer and record 4 (changed) or 2 (unchanged).
        if ((changed and 6) == 0) {
            // Bits the caller already set, such as 2 for a scope it knows is unchanged, spare the
            // composer query. With changed = 0 and an unchanged scope, dirty becomes 2.
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        // Same check for itemIndex in bits 4-5: 32 marks changed, 16 unchanged.
        if ((changed and 0x30) == 0) {
            // With changed = 0 and both inputs unchanged, dirty ends as 18 (2 plus 16).
            dirty = dirty or (if (composer.changed(itemIndex)) 32 else 16)
        }
        // Bits 0x93 cover both two-bit parameter slots plus bit 0x80; 146 (0x92) means both inputs
        // were marked unchanged and bit 0 is clear, so the whole item body can be skipped.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            // Example: changed = 0x82 with an unchanged position skips the scope query, adds 16 to
            // give 0x92, and masks to 146, so a skipping composer leaves the row as last drawn.
            composer.skipToGroupEnd()
        } else {
            // Each branch opens its own replace group with a distinct key, so switching kinds at
            // one position replaces the slot contents instead of reusing them.
            when (index) {
                // Each instance draws a single kind, so a list that mixes kinds needs one instance
                // per kind.
                1 -> {
                    // The position indexes items directly, so items must match the list's count
                    // and order. A shorter list throws IndexOutOfBoundsException, and an element
                    // of another type throws ClassCastException.
                    val routeItem = items[itemIndex] as RouteItem
                    composer.startReplaceGroup(-684332588)
                    val uiState = routeItem.routeUiState
                    // Pinned routes only reach this branch; an unpinned one fails with
                    // IllegalStateException.
                    check(uiState.isPinned) { "Route is not pinned." }
                    // changed = 0 tells the row composable that nothing is known about its
                    // arguments, so it compares them itself.
                    renderIconItem(
                        routeInfo = uiState,
                        modifier = listModifier.f(routeItem.onLongClicked, routeItem.onClicked),
                        composer = composer,
                        changed = 0
                    )
                    composer.endReplaceGroup()
                }

                2 -> {
                    val routeItem = items[itemIndex] as RouteItem
                    composer.startReplaceGroup(-683075445)
                    val uiState = routeItem.routeUiState
                    // Kind 2 has no pin check, so pinned and unpinned routes both draw here,
                    // through renderItem rather than the icon item.
                    renderItem(
                        routeInfo = uiState,
                        modifier = listModifier.f(routeItem.onLongClicked, routeItem.onClicked),
                        composer = composer,
                        changed = 0
                    )
                    composer.endReplaceGroup()
                }

                3 -> {
                    val stop = items[itemIndex] as Stop
                    composer.startReplaceGroup(-1557540248)
                    val uiState = stop.uiState
                    // This branch also requires pinned stops, and draws a divider under each one.
                    check(uiState.isPinned) { "Stop is not pinned." }
                    StopItemWithAction(
                        arrivalUiState = uiState,
                        modifier = optionsModifier.f(stop.onLongClick, stop.onClick),
                        composer = composer,
                        changed = 0
                    )
                    // The divider sits inside the stop's replace group, so it is added and removed
                    // together with that stop.
                    divider(
                        modifier = Modifier.d(SmallSpacing),
                        composer = composer
                    )
                    composer.endReplaceGroup()
                }

                else -> {
                    // Any index other than 0 to 3 treats items as stop groups.
                    val stopGroup = items[itemIndex] as StopGroup
                    composer.startReplaceGroup(-1556411290)
                    // A stop group gets no modifier or handlers from here; StopToggleRow takes the
                    // group itself, with mask 0.
                    StopToggleRow(stopGroup, composer, 0)
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
