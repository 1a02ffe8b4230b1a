// Bridge: a material icon getter under a minified name: l0() is Icons.Filled.SwapVert (the route
// stops screen's swap-direction action).
package H4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    @JvmStatic fun l0(): ImageVector = Icons.Filled.SwapVert
}
