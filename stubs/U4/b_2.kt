// Bridge: a material icon getter under a minified name: E() is Icons.AutoMirrored.Filled.ArrowBack
// (the back button's icon).
package U4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    @JvmStatic fun E(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
