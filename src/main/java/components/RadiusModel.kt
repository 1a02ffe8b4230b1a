/*
 * Draws the two search lists as lazy columns through one shared helper, which takes a restart
 * group offset and a row kind. The file also supplies the clip used to shape rows. The helper
 * wraps each column in a restart group, so Compose can rerun it through ContentLambda with the
 * same list and modifier.
 */
package components

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import bridge.Call
import bridge.ComposerBridge
import bridge.items
import transport.ui.ContentLambda
import transport.ui.Item
import transport.ui.ListItemRenderer

/**
 * The search's two lists, as compiled code calls them (the restart block transport/ui/ContentLambda
 * runs them again): [primaryList] the results (section headers, routes, stops), [secondaryList]
 * the suggestions (past queries). Also the rows' shape: [decorate] clips a modifier to it.
 */
object RadiusModel {
    @JvmStatic
    fun decorate(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @JvmStatic
    fun primaryList(list: List<*>, modifier: Modifier, composer: Composer, changed: Int) =
        searchList(list, modifier, composer, changed, 0, 2)

    @JvmStatic
    fun secondaryList(list: List<*>, modifier: Modifier, composer: Composer, changed: Int) =
        searchList(list, modifier, composer, changed, 1, 1)

    /** A lazy column of [list]'s rows, each drawn by the rows' [kind] of ListItemRenderer. */
    private fun searchList(list: List<*>, modifier: Modifier, composer: Composer, changed: Int, index: Int, kind: Int) {
        val real = ComposerBridge.unwrap(composer)
        // Adding index to the group key keeps the two lists' restart groups apart: offset 0 for
        // the results and offset 1 for the suggestions.
        real.startRestartGroup(-1521744460 + index)
        Call.composable(real) {
            LazyColumn(modifier) {
                // Rows are keyed by each Item's getKey and typed by kind. A list element that is
                // not an Item throws ClassCastException when its key is read.
                items(list.size, { (list[it] as Item).getKey() }, { kind }, e0.a_2(-1069640722 + index, ListItemRenderer(list, kind), true))
            }
        }
        real.endRestartGroup()?.updateScope { c, _ -> ContentLambda(list, modifier, changed, index).invoke(ComposerBridge.wrap(c), 0) }
    }
}
