// Bridge: foundation-layout's padding and offset modifiers under a minified name, in dp: j padding
// on all sides; l padding(horizontal, vertical) and n padding(start, top, end, bottom) in their
// $default forms (a set mask bit leaves that side at 0); i padding(PaddingValues); h offset(y);
// d(modifier) a square (aspectRatio 1, the one ratio the code passes).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    @JvmStatic fun j(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun d(modifier: Modifier): Modifier = modifier.aspectRatio(1f)

    @JvmStatic fun l(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal = (if ((mask and 1) != 0) 0f else horizontal).dp, vertical = (if ((mask and 2) != 0) 0f else vertical).dp)

    @JvmStatic fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = (if ((mask and 1) != 0) 0f else start).dp, top = (if ((mask and 2) != 0) 0f else top).dp,
            end = (if ((mask and 4) != 0) 0f else end).dp, bottom = (if ((mask and 8) != 0) 0f else bottom).dp,
        )

    @JvmStatic fun i(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    @JvmStatic fun h(modifier: Modifier, y: Float): Modifier = modifier.offset(y = y.dp)
}
