/*
 * Wraps the sections editor's content in a scaffold whose top bar has a back button and a save
 * action. The save button's enabled state is read from canSave during composition. A tap on save
 * starts the save with back as its completion, so the screen closes only after the write finishes.
 * The back button calls back directly and leaves unsaved edits behind.
 */
package app.settings4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.translate.ui.TransitScreenLambda
import bridge.Content
import com.cyribex.p.barbuses.R

/**
 * The sections editor (settings_my_tab), the entry that no file holds: its top bar (back, save)
 * around the compiled content (TransitScreenLambda kind 16: the hint, or the warning while no
 * section is checked, above the reorderable list of the sections with check boxes); save writes
 * the configuration the My tab reads and goes [back].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyTabSettingsScreen(back: () -> Unit, viewModel: MyTabSettingsModel = viewModel { MyTabSettingsModel() }) {
    // The body gets the scaffold's padding so the content sits below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.my_tab_settings)) },
                navigationIcon = { IconButton(back) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
                actions = {
                    TextButton({ viewModel.save(back) }, enabled = viewModel.canSave) { Text(stringResource(R.string.save)) }
                },
            )
        },
    ) { padding ->
        Content.of<@Composable (A.o0_2) -> Unit>(e0.a_2(-1208366475, TransitScreenLambda(viewModel, 16), true))(A.o0_2(padding))
    }
}
