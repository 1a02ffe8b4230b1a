// Bridge: a material icon getter under an invented name: n() is Icons.Filled.Bookmark (the mark of
// a pinned stop).
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.ui.graphics.vector.ImageVector

object Alignments {
    @JvmStatic fun n(): ImageVector = Icons.Filled.Bookmark
}
