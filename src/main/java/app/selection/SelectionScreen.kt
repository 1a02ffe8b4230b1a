/*
 * Builds the widget configuration's route pick as a Scaffold whose content gets the Scaffold's
 * padding and hands the chosen route to the callback.
 */
package app.selection

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.navigation.NavigationCallback
import app.widget2.PreviewComposables
import app.widget2.ScaffoldContent
import bridge.ComposerBridge
import bridge.Content

/**
 * The route-stop widget configuration's route pick: under its title bar (PreviewComposables), the
 * transport tab's types and routes (ScaffoldContent kind 0); a tapped route goes to [onSelected].
 */
@Composable
fun SelectionScreen(onSelected: NavigationCallback) {
    // The top bar is a prebuilt composable wrapped as Content. The content gets the Scaffold's
    // padding so it sits under the bar.
    Scaffold(topBar = Content.of(PreviewComposables.composableOne)) { padding ->
        ScaffoldContent(onSelected, 0).invoke(A.o0_2(padding), ComposerBridge.wrap(currentComposer), 0)
    }
}
