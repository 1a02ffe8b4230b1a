package app.widget2

import S1.h_2
import S1.z_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.details.SelectionDetailsScreen
import app.navigation.NavigationCallback
import app.selection.SelectionScreen
import app.viewmodels.SelectionViewModel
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

            else -> {
                // Remembered per back stack entry, so the selection view model is scoped to the
                // entry returned by navController.e() and shared from there.
                val ownerEntry = remember(entry) { navController.e() }
                val selectionViewModel: SelectionViewModel = viewModel(viewModelStoreOwner = ownerEntry)
                SelectionDetailsScreen(selectionViewModel)
            }
        }
    }
}
