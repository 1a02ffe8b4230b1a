// Bridge: material icons' cached getters under a minified name: E() is
// Icons.AutoMirrored.Filled.ArrowBack (the back arrow).
package U4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import v0.e_2

object b_2 {
    @JvmStatic
    fun E(): e_2 = e_2(Icons.AutoMirrored.Filled.ArrowBack)
}
