// Bridge: Kotlin stdlib and material icon helpers R8 merged under a minified name: z(a, b) is
// compareValues of two ints, H() is Icons.Outlined.BookmarkBorder (an unpinned stop's mark).
package y0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    @JvmStatic fun z(a: Int, b: Int): Int = a.compareTo(b)

    @JvmStatic fun H(): ImageVector = Icons.Outlined.BookmarkBorder
}
