// Bridge: material3's Scaffold and SnackbarHostState under invented names (app.material). scaffold
// is Scaffold's $default form as the main scaffold calls it (modifier, topBar, bottomBar,
// snackbarHost, floatingActionButton, its position, container and content colours, the content's
// insets, the content; a set mask bit takes Scaffold's default); the content gets its padding as a
// layout.InsetPadding. SnackbarState is S.q4_2 (the host state as compiled code reads it).
package app.material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import bridge.Call
import bridge.Content
import layout.InsetPadding

typealias SnackbarState = S.q4_2

object Scaffolds {
    @JvmStatic
    fun scaffold(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        position: Int, containerColor: Long, contentColor: Long, insets: WindowInsets?, content: Any,
        composer: Composer, changed: Int, mask: Int,
    ) = Call.composable(composer) {
        val container = if ((mask and 64) != 0) MaterialTheme.colorScheme.background else Color(containerColor.toULong())
        val body = Content.of<@Composable (InsetPadding) -> Unit>(content)
        // The changed argument is ignored, and a null modifier, slot or insets takes Scaffold's
        // default rather than failing.
        Scaffold(
            modifier = if ((mask and 1) != 0 || modifier == null) Modifier else modifier,
            topBar = slot(topBar),
            bottomBar = slot(bottomBar),
            snackbarHost = slot(snackbarHost),
            floatingActionButton = slot(floatingActionButton),
            floatingActionButtonPosition = when (if ((mask and 32) != 0) 2 else position) { 0 -> FabPosition.Start; 1 -> FabPosition.Center; 3 -> FabPosition.EndOverlay; else -> FabPosition.End },
            containerColor = container,
            contentColor = if ((mask and 128) != 0) contentColorFor(container) else Color(contentColor.toULong()),
            contentWindowInsets = if ((mask and 256) != 0 || insets == null) ScaffoldDefaults.contentWindowInsets else insets,
        ) { padding: PaddingValues -> body(InsetPadding(padding)) }
    }

    private fun slot(body: Any?): @Composable () -> Unit = if (body == null) ({}) else Content.of(body)
}
