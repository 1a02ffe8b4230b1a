// Bridge: material3's SnackbarHostState under a minified name, as compiled code reads it: b the
// snackbar shown (S.n4_2, null when none); show is showSnackbar (app.ui.MessageHost's show).
package S

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

class q4_2(@JvmField val real: SnackbarHostState) {
    @JvmField val b: State<n4_2?> = derivedStateOf { real.currentSnackbarData?.let(::n4_2) }

    suspend fun show(message: String) {
        real.showSnackbar(message)
    }
}
