// Bridge: a material icon getter that R8 merged into app/transit3/Alignments.kt (whose other
// contents are library internals, left out): getBookmarkIcon() is Icons.Filled.Bookmark (a pinned
// stop's mark). The nav graph's route tables (app/transit4) extend the class.
package app.transit3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.ui.graphics.vector.ImageVector

open class Alignments {
    companion object {
        @JvmStatic fun getBookmarkIcon(): ImageVector = Icons.Filled.Bookmark
    }
}
