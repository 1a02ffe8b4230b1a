// Bridge: a material icon getter under a minified name: y() is Icons.Filled.MoreVert (the top bars'
// overflow menu).
package f8

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmStatic fun y(): ImageVector = Icons.Filled.MoreVert
}
