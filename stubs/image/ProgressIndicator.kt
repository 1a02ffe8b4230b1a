// Bridge: foundation's Image(imageVector, contentDescription = null, modifier, colorFilter) under
// an invented name (a; the mask leaves alignment, contentScale and alpha at their defaults).
package image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import bridge.Call
import graphics.ColorFilterHolder

object ProgressIndicator {
    @JvmStatic
    fun a(imageVector: ImageVector, modifier: Modifier, colorFilter: ColorFilterHolder?, composer: Composer, changed: Int, mask: Int) =
        Call.composable(composer) { Image(imageVector, null, modifier, colorFilter = colorFilter?.real) }
}
