// Bridge: foundation-layout's padding under invented names, in dp: padding(modifier, start, top,
// end, bottom, mask) in its $default form (a set mask bit leaves that side at 0),
// paddingValues(horizontal, vertical, mask) (PaddingValues, likewise) and paddingFor(modifier,
// values) (Modifier.padding(PaddingValues)).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object Paddings {
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = (if ((mask and 1) != 0) 0f else start).dp, top = (if ((mask and 2) != 0) 0f else top).dp,
            end = (if ((mask and 4) != 0) 0f else end).dp, bottom = (if ((mask and 8) != 0) 0f else bottom).dp,
        )

    @JvmStatic fun paddingValues(horizontal: Float, vertical: Float, mask: Int): PaddingValues =
        PaddingValues(horizontal = (if ((mask and 1) != 0) 0f else horizontal).dp, vertical = (if ((mask and 2) != 0) 0f else vertical).dp)

    @JvmStatic fun paddingFor(modifier: Modifier, values: PaddingValues): Modifier = modifier.padding(values)
}
