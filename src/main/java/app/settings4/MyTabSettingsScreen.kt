package app.settings4

import android.os.Build
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.reorder.NoOpReorderHapticFeedback
import app.reorder.ViewReorderHapticFeedback
import com.cyribex.p.barbuses.R
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * The sections editor (settings_my_tab): a reorderable list of the My tab's sections with check
 * boxes; the hint above it, or the warning while no section is checked; save writes the
 * configuration the My tab reads and goes [back].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyTabSettingsScreen(back: () -> Unit, viewModel: MyTabSettingsModel = viewModel { MyTabSettingsModel() }) {
    val view = LocalView.current
    val feedback = if (Build.VERSION.SDK_INT >= 34) remember(view) { ViewReorderHapticFeedback(view) } else NoOpReorderHapticFeedback
    val listState = rememberLazyListState()
    val reorder = rememberReorderableLazyListState(listState) { from, to ->
        viewModel.move(from.index, to.index)
        feedback.perform(2)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.my_tab_settings)) },
                navigationIcon = { IconButton(back) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
                actions = {
                    TextButton({ viewModel.save(back) }, enabled = viewModel.changed && !viewModel.noneChecked) {
                        Text(stringResource(R.string.save))
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding)) {
            SectionMessage(viewModel.noneChecked)
            val rows = viewModel.items
            LazyColumn(Modifier.weight(1f), listState) {
                items(rows.size, { rows[it].SectionMyTabItem.ordinal }) { index ->
                    SectionItemContent(rows, reorder, viewModel, feedback)(this, index)
                }
            }
        }
    }
}
