/*
 * Provides the home screen's top app bar in two forms. MainScreen takes a composer explicitly and
 * runs AppBar inside it, while AppBar is the plain composable. AppBar builds a Material3 TopAppBar
 * whose title, search action and My-tab settings action are drawn by prebuilt content objects,
 * each invoked with a wrapped current composer. Its overflow button opens a dropdown holding the
 * menu entries. Whether the menu is open lives in one remembered state, which MenuToggleAction
 * objects change on the button tap and on dismissal.
 */
package app.main

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.actions.BottomTabsContent
import app.actions.MenuToggleAction
import app.actions.ScaffoldContent
import app.actions.TitleContent
import app.routes.NavLambda
import app.timetable.model.MainTab
import bridge.Call
import bridge.ComposerBridge
import bridge.StateBridge
import com.cyribex.p.barbuses.R

/** The home screen's app bar ([AppBar]), as app/actions/TransportScreen calls it, with its composer. */
fun MainScreen(
    tab: MainTab?,
    refreshing: Boolean,
    scrollBehavior: x2.i,
    onSearch: () -> Any?,
    onMyTabSettings: () -> Any?,
    openTimetable: NavLambda,
    openDayShifts: NavLambda,
    openSettings: NavLambda,
    onWriteToAuthor: () -> Any?,
    onMessage: (Any?) -> Any?,
    modifier: Modifier,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = Call.composable(composer) {
    // Every argument except the composer and the change flags is passed to AppBar in the same
    // order.
    AppBar(tab, refreshing, scrollBehavior, onSearch, onMyTabSettings, openTimetable, openDayShifts, openSettings, onWriteToAuthor, onMessage, modifier)
}

/**
 * The home screen's app bar (app/actions/StopBoardContent is its restart block): the [tab]'s title, animated (TitleContent 0); the search ([onSearch],
 * ScaffoldContent 0) and, on the My tab, its settings ([onMyTabSettings]); the menu
 * (BottomTabsContent): the timetable versions (a progress indicator while [refreshing], a
 * timetable update running), the day shifts, the settings, write to the author, rate the app
 * (its failure a message, [onMessage]). It scrolls away with the tabs' lists ([scrollBehavior]).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(
    tab: MainTab?,
    refreshing: Boolean,
    scrollBehavior: x2.i,
    onSearch: () -> Any?,
    onMyTabSettings: () -> Any?,
    openTimetable: NavLambda,
    openDayShifts: NavLambda,
    openSettings: NavLambda,
    onWriteToAuthor: () -> Any?,
    onMessage: (Any?) -> Any?,
    modifier: Modifier,
) {
    // Remembered, so the menu stays open or closed across recompositions; it starts closed.
    val menu = remember { StateBridge(mutableStateOf(false)) }
    // The settings action is added only when tab is MainTab.My, so a null tab shows only the
    // search action.
    TopAppBar(
        title = { TitleContent(tab, 0).invoke(ComposerBridge.wrap(currentComposer), 0) },
        modifier = modifier,
        actions = {
            ScaffoldContent(0, d8.a_2 { onSearch() }).invoke(ComposerBridge.wrap(currentComposer), 0)
            if (tab == MainTab.My) ScaffoldContent(3, d8.a_2 { onMyTabSettings() }).invoke(ComposerBridge.wrap(currentComposer), 0)
            Box {
                // The button and the dismissal use different MenuToggleAction kinds on the same
                // menu state.
                IconButton(onClick = { MenuToggleAction(menu, 1).invoke() }) { Icon(Icons.Filled.MoreVert, stringResource(R.string.more_options)) }
                // expanded compares the value with true, so only a Boolean true opens the menu.
                DropdownMenu(expanded = menu.value == true, onDismissRequest = { MenuToggleAction(menu, 2).invoke() }) {
                    // The entries get the same menu state and the refreshing flag, and they are
                    // invoked in the DropdownMenu's column scope.
                    BottomTabsContent(openTimetable, openDayShifts, openSettings, onWriteToAuthor, onMessage, menu, refreshing)
                        .invoke(this, ComposerBridge.wrap(currentComposer), 0)
                }
            }
        },
        scrollBehavior = scrollBehavior.real,
    )
}
