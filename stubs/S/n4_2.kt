// Bridge: material3's SnackbarData under a minified name: a() is dismiss.
package S

import androidx.compose.material3.SnackbarData

class n4_2(private val real: SnackbarData) {
    fun a() = real.dismiss()
}
