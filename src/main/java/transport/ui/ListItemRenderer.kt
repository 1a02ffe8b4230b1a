/*
 * Draws one row of the search's lazy list: the lazy list calls it with the row's scope and index,
 * and it takes the entry at that index from items. When n is 1, every entry is a TextItem and its
 * text is drawn as a clickable line. For any other n, the entry's runtime type decides whether it
 * becomes a section title, a route row or a stop row. Both paths first add the scope and index
 * change flags to the changed bits, and skip the whole body when Compose reports nothing new. Each
 * row sits in keyed replace groups, so the composer can tell row shapes apart.
 */
package transport.ui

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
import app.arrivals.StopItemHost
import app.arrivals.largeSpacing
import app.arrivals.renderItem
import app.brush.BrushSpec
import app.dispatch3.DisplayUtils
import app.layout.ComposeErrors
import bridge.consume
import bridge.padding
import i0.a_2
import kotlin.jvm.internal.Lambda

/**
 * The search's rows (kinds 1 and 2 of the R8-merged app/location/ListItemRenderer, moved): kind 1
 * a list of suggestions (past queries), any other kind the results (headers, routes and stops).
 */
@OptIn(InternalComposeApi::class)
class ListItemRenderer(
    private val items: List<*>,
    private val n: Int,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed1: Int) {
        return when (n) {
            1 -> {
                var changed = changed1
                // If the caller left the scope bits (mask 6) empty, they are filled from the
                // composer: 4 when scope differs from the last composition, 2 when it is the same.
                if (changed and 6 == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                // The index gets the same treatment in mask 48: 32 when changed, 16 when not.
                if (changed and 48 == 0) {
                    changed = changed or if (composer.changed(index)) 32 else 16
                }
                // Skipping needs the masked bits to equal exactly 146, which means scope same (2),
                // index same (16), bit 128 set and the 1 bit clear. Traced: with changed1 = 0 and
                // both unchanged the bits are 18, and 18 and 147 is 18, so the body still runs; a
                // skip also needs the caller to pass bit 128.
                if (changed and 147 == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // For this kind, items must hold only TextItem entries; any other type throws
                    // ClassCastException here, and an index outside items throws
                    // IndexOutOfBoundsException.
                    val item = items[index] as TextItem
                    composer.startReplaceGroup(1123835264)
                    // clickable comes before padding in the chain, so the whole padded row reacts
                    // to the click: 24 dp at the start, 8 at top and bottom, 16 at the end.
                    m5_2.b(item.text, Modifier.fillMaxWidth().clickable(onClick = item.onClick).padding(24.dp, 8.dp, 16.dp, 8.dp), (composer.consume(w0_2.a) as u0).q, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.consume(a6_2.a) as Z5_2).k, composer, 0, 0, 65528)
                    composer.endReplaceGroup()
                }
                Unit
            }
            else -> {
                var changed = changed1
                if (changed and 6 == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if (changed and 48 == 0) {
                    changed = changed or (if (composer.changed(index)) 32 else 16)
                }
                if (changed and 147 == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Entries must be Item subtypes; the when below chooses the drawing by runtime
                    // type.
                    val itemRenderer = items[index] as Item
                    composer.startReplaceGroup(2116759196)
                    // Each item type opens its own replace group with its own key, so switching an
                    // index between types replaces the content instead of reusing it.
                    when (itemRenderer) {
                        is Header -> {
                            composer.startReplaceGroup(2116811213)
                            BrushSpec.SectionTitle(DisplayUtils.resolveText(itemRenderer.title, composer), composer, 0)
                            composer.endReplaceGroup()
                        }
                        is IconItem -> {
                            composer.startReplaceGroup(2116971266)
                            // Here padding comes before clickable, so the horizontal margin lies
                            // outside the clickable area, unlike the suggestion rows.
                            renderItem(itemRenderer.item, a_2.b(Modifier.padding(horizontal = largeSpacing).fillMaxWidth(), PaddingLambda.iconItemStyle).clickable(onClick = itemRenderer.onClick), composer, 0)
                            composer.endReplaceGroup()
                        }
                        is StopItem -> {
                            composer.startReplaceGroup(2117233495)
                            // The stop row uses the same order: margin outside, then the styled
                            // and clickable stop content.
                            StopItemScreens.StopItemHost(itemRenderer.stop, a_2.b(Modifier.padding(horizontal = StopItemScreens.LargeSpacing).fillMaxWidth(), PaddingLambda.stopItemStyle).clickable(onClick = itemRenderer.onClick), null, composer, 0, 4)
                            composer.endReplaceGroup()
                        }
                        else -> {
                            // Only Header, IconItem and StopItem are drawn; any other Item subtype
                            // throws here.
                            throw ComposeErrors.noBranchMatched(composer, 483924551, false)
                        }
                    }
                    // Closes the outer group opened with key 2116759196, after whichever inner
                    // group ran.
                    composer.endReplaceGroup()
                }
                Unit
            }
        }
    }
}
