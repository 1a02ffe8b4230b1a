package app.widget2

import S1.h_2
import S1.z_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.navigation.NavigationCallback
import app.selection.SelectionScreen
import t.f_2

internal class CheckOwner(
    private val navController: z_2,
    private val mode: Int,
) {
    @Composable
    operator fun invoke(scope: f_2, entry: h_2) {
        when (mode) {
            0 -> {
                // Remembered per navController so the callback object is kept across
                // recompositions.
                val onSelected = remember(navController) { NavigationCallback(navController, 1) }
                SelectionScreen(onSelected)
            }

        }
    }
}
