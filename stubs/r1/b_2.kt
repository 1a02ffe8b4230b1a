// Bridge: foundation's Image of an ImageVector under a minified name: a(imageVector,
// contentDescription, colorFilter, composer, changed, defaults), the other parameters defaulted.
package r1

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import bridge.Call

object b_2 {
    @JvmStatic
    fun a(imageVector: ImageVector, contentDescription: String?, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int) =
        Call.composable(composer) { Image(imageVector, contentDescription, colorFilter = colorFilter) }
}
