// Bridge: foundation-layout under invented names that compiled code uses: Arrangements (a and
// startRule Start, c and topRule Top), Spacer (Spacers.b, and Dividers.draw / divider, which the
// code names as such: an empty space of the modifier's size; app.layout.divider too) and FlowRow
// (CardSurface.a, the route numbers of a stop, its $default form: a set mask bit takes FlowRow's
// default).
package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import bridge.Call
import bridge.Content

object Arrangements {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val startRule: Arrangement.Horizontal = Arrangement.Start
    @JvmField val topRule: Arrangement.Vertical = Arrangement.Top
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
}

object Spacers {
    @JvmStatic
    fun b(composer: Composer, modifier: Modifier) = Call.composable(composer) { Spacer(modifier) }
}

object Dividers {
    @JvmStatic
    fun draw(composer: Composer, modifier: Modifier) = Spacers.b(composer, modifier)

    @JvmStatic
    fun divider(composer: Composer, modifier: Modifier) = Spacers.b(composer, modifier)
}

fun divider(modifier: Modifier, composer: Composer) = Spacers.b(composer, modifier)

object CardSurface {
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    fun a(
        modifier: Modifier, horizontalArrangement: Arrangement.Horizontal?, verticalArrangement: Arrangement.Vertical?,
        maxItemsInEachRow: Int, maxLines: Int, overflow: Any?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) = Call.composable(composer) {
        // The overflow and changed arguments are ignored, so FlowRow keeps its default overflow,
        // and a null arrangement takes Start or Top.
        FlowRow(
            modifier = if ((mask and 1) != 0) Modifier else modifier,
            horizontalArrangement = if ((mask and 2) != 0 || horizontalArrangement == null) Arrangement.Start else horizontalArrangement,
            verticalArrangement = if ((mask and 4) != 0 || verticalArrangement == null) Arrangement.Top else verticalArrangement,
            maxItemsInEachRow = if ((mask and 8) != 0) Int.MAX_VALUE else maxItemsInEachRow,
            maxLines = if ((mask and 16) != 0) Int.MAX_VALUE else maxLines,
            content = Content.of<@Composable FlowRowScope.() -> Unit>(content),
        )
    }
}
