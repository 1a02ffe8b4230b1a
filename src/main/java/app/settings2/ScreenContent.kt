/*
 * Builds the composable pieces of a settings screen: a full-width top app bar and a centered
 * two-line header. The pieces nest: topBar passes title and backButton into TopAppBar, and
 * backButton wraps backIcon in an IconButton. A back click goes to the back-pressed dispatcher
 * that the composition local supplies.
 */
package app.settings2

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyribex.p.barbuses.R
import app.icons.BackArrow

object ScreenContent {
    val title: @Composable () -> Unit = {
        Text(stringResource(R.string.settings))
    }

    val backIcon: @Composable () -> Unit = {
        Icon(BackArrow, contentDescription = null)
    }

    /**
     * The click lambda is remembered per dispatcher, so recomposition reuses it; with no
     * dispatcher owner present, a click does nothing.
     */
    val backButton: @Composable () -> Unit = {
        val owner = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        val layer = remember<() -> Unit>(owner) { { owner?.onBackPressed() } }
        IconButton(onClick = layer, content = backIcon)
    }

    /**
     * TopAppBar is an experimental Material 3 API and needs this opt-in.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    val topBar: @Composable () -> Unit = {
        TopAppBar(title = title, modifier = Modifier.fillMaxWidth(), navigationIcon = backButton)
    }

    val header: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            val color = MaterialTheme.colorScheme
            Text(
                stringResource(R.string.settings_title),
                color = color.onSurface,
                style = MaterialTheme.typography.bodyMedium
            )
            // The second line sits 2 dp lower, in onSurface at 80% alpha and a smaller style.
            Text(
                stringResource(R.string.settings_title_debug), Modifier.padding(top = 2.dp),
                color = color.onSurface.copy(alpha = 0.8F),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
