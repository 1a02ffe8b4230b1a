/*
 * Renders one lazy-list row. For kind 0 it takes the item at the given index as WidgetItems and
 * shows its stop through StopItemScreens with that item's click handler. Any other kind throws
 * IllegalArgumentException. A change bitmask is filled in first so an unchanged row can be
 * skipped.
 */
package app.location

import S.Z5_2
import S.a6_2
import S.m5_2
import S.u0
import S.w0_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.arrivals.StopItemScreens
import app.arrivals.largeSpacing
import app.arrivals.renderItem
import app.brush.BrushSpec
import app.dispatch3.DisplayUtils
import app.layout.ComposeErrors
import app.translate.ui.ScreenContent
import e0.f_2
import i0.a_2
import transport.ui.Header
import transport.ui.IconItem
import transport.ui.Item
import transport.ui.PaddingLambda
import transport.ui.StopItem
import transport.ui.TextItem
import kotlin.jvm.internal.Lambda

@OptIn(InternalComposeApi::class)
class ListItemRenderer(
    private val items: List<*>,
    private val n: Int,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed1: Int) {
        return when (n) {
            0 -> {
                var changed = changed1
                // When bits 6 are empty, the composer is asked about scope and records 4 if it
                // changed or 2 if not.
                if (changed and 6 == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if (changed and 48 == 0) {
                    // Index works the same way in bits 48: 32 if it changed, 16 if not.
                    changed = changed or if (composer.changed(index)) 32 else 16
                }
                // With both unchanged (2 | 16) and bit 128 already set in changed1, the masked
                // value is 146, so the row is skipped while the composer is skipping.
                if (changed and 147 == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A non-WidgetItems element throws ClassCastException.
                    val item = items[index] as WidgetItems
                    composer.startReplaceGroup(1351478995)
                    StopItemScreens.StopItemHost(item.stop, Modifier.clickable(onClick = item.onClick), f_2.b(925292515, ScreenContent(item, 2), composer), composer, 384, 0)
                    composer.endReplaceGroup()
                }
                Unit
            }
            // Kinds 1 (search suggestions) and 2 (search results) moved to transport/ui/ListItemRenderer.kt.
            else -> throw IllegalArgumentException("ListItemRenderer kind $n")
        }
    }
}
