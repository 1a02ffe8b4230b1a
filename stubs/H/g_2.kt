// Bridge: foundation's shape factories under a minified name: a(dp) is RoundedCornerShape(dp) and
// the field a is CircleShape (RoundedCornerShape's 50 %).
package H

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object g_2 {
    @JvmField val a: RoundedCornerShape = CircleShape

    /**
     * The Int is taken as dp here, while RoundedCornerShape(Int) takes a percent.
     */
    @JvmStatic fun a(size: Int): RoundedCornerShape = RoundedCornerShape(size.dp)
}
