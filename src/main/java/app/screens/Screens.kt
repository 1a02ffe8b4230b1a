/*
 * Builds the home screen. A Scaffold holds the animated app bar with its permission prompts, the
 * tabs' navigation graph as content, the tab bar and a snackbar host. Messages from the tabs, the
 * menu and the e-mail action meet in one shared state and are shown as snackbars. Permission
 * states are read again on every resume. The tab bar and the content share the same `tabs` value
 * and the state, so a tap on the tab bar changes what the content shows.
 */
package app.screens

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.navigation.compose.currentBackStackEntryAsState
import app.actions.ActionRunner
import app.actions.ComposableSingletons
import app.actions.MainScreenContent
import app.actions.MainScreenState
import app.actions.MenuToggleAction
import app.actions.ScreenCallback
import app.actions.ScreenContentLambda
import app.actions.StopSelectionHandler
import app.actions.TimetableVersion
import app.actions.TitleContent
import app.actions.TransportScreen
import app.flow.CollectEvents
import app.flow.IntValue
import app.flow.SettingValue
import app.logging.CrashLogger
import app.nav.NavRoutes
import app.permission.BatteryOptimizationPrompt
import app.permission.ExactAlarmPrompt
import app.routes.NavLambda
import app.timetable.model.MainTab
import app.ui.resolve
import bridge.ComposerBridge
import bridge.StateBridge
import com.cyribex.p.barbuses.R
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.channels.ReceiveChannel

/** Screens that no file holds, under the names their restart blocks call. */
object Screens {
    /**
     * The home screen (app/actions/RouteScreenContent is its restart block): the app bar
     * (TransportScreen: the tab's animated title, the search, the My tab's settings, the menu) with
     * the exact-alarm and battery prompts under it while the app lacks them, the tabs' graph
     * (MainScreenContent; its tabs' navigations [openRouteStops], [openRouteStopTimetable],
     * [openTimetableBoard], [openTrip] and the Routes tab's [openOptimalRoutes]), the tab bar, and
     * the messages as snackbars: the tabs' and the menu's, the timetable-updated notice; writing to
     * the author opens an e-mail with the timetable version in use.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun MainScreen(
        state: MainScreenState,
        openRouteStops: (Any?) -> Any?,
        openRouteStopTimetable: (Any?) -> Any?,
        openTimetableBoard: (Any?) -> Any?,
        openTrip: (Any?) -> Any?,
        openOptimalRoutes: NavLambda,
        openMyTabSettings: NavLambda,
        openSearch: (Any?) -> Any?,
        openTimetable: NavLambda,
        openDayShifts: NavLambda,
        openSettings: NavLambda,
    ) {
        val context = LocalContext.current
        val tabs = S1.z_2.remember()
        // The top bar hides as the content scrolls and comes back at once when it scrolls back.
        // Bar and content share this state.
        val behavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
        val scrollBehavior = remember(behavior) { x2.i(behavior) }
        val snackbar = remember { S.q4_2(SnackbarHostState()) }
        // Holds the pending message or null. The tabs, the menu and writeToAuthor write it, and
        // the effect below shows it.
        val message = remember { StateBridge(mutableStateOf(null)) }
        val scope = rememberCoroutineScope()
        val messageScope = remember(scope) { u8.c_2(scope) }
        // A message of the tabs or the menu is shown once, as a snackbar.
        val text = (message.value as SettingValue?)?.resolve()
        // Keyed on the resolved text, so a new snackbar effect starts whenever the text changes.
        DisposableEffect(text) { StopSelectionHandler(text, snackbar, messageScope, message).invoke(this) as DisposableEffectResult }
        // The channel's item is ignored; each one runs MenuToggleAction kind 0 against the message
        // state.
        CollectEvents(state.eventChannel as ReceiveChannel<Any?>) { MenuToggleAction(message, 0).invoke() }
        // Each item is cast to TimetableVersion and opens the e-mail to the author.
        CollectEvents(state.errorChannel as ReceiveChannel<Any?>) { writeToAuthor(context, it as TimetableVersion, message) }
        // Whether the app may ignore battery optimisation and schedule exact alarms, read again each
        // time the screen resumes.
        val batteryIgnored = remember { StateBridge(mutableStateOf(true)) }
        // Both start true, so the prompts stay hidden until the first check says otherwise.
        val exactAlarms = remember { StateBridge(mutableStateOf(true)) }
        LifecycleResumeEffect(context) {
            // Reads both flags again on every resume, so a permission granted in system settings
            // hides its prompt on return. The pause callback is empty because nothing needs
            // undoing.
            ActionRunner(context, batteryIgnored, exactAlarms).invoke()
            onPauseOrDispose {}
        }
        // Null until the back stack has an entry. The title then gets null and no tab is selected.
        val destination = tabs.currentBackStackEntryAsState().value?.destination
        Scaffold(
            topBar = {
                Column {
                    TransportScreen(
                        destination?.let { S1.t_2(it) }, state, scrollBehavior, openSearch, openMyTabSettings, openTimetable, openDayShifts,
                        openSettings, message,
                    ).invoke(ComposerBridge.wrap(currentComposer), 0)
                    // Compared with false because the state holds Any?, so a prompt shows only
                    // when the check has set exactly false.
                    if (exactAlarms.value == false) ExactAlarmPrompt()
                    if (batteryIgnored.value == false) BatteryOptimizationPrompt()
                }
            },
            bottomBar = { TabBar(state, tabs, destination?.route) },
            snackbarHost = { ScreenContentLambda(snackbar, 0).invoke(ComposerBridge.wrap(currentComposer), 0) },
        ) { padding ->
            val contentPadding = remember(padding) { A.o0_2(padding) }
            // The padding from the Scaffold keeps the tabs' graph between the top and bottom bars.
            MainScreenContent(
                state, tabs, scrollBehavior, ScreenCallback(openRouteStops), ScreenCallback(openRouteStopTimetable),
                ScreenCallback(openTimetableBoard), ScreenCallback(openTrip), openOptimalRoutes, message,
            ).invoke(contentPadding, ComposerBridge.wrap(currentComposer), 0)
        }
    }

    /** The tab bar: each tab with its icon and title; a tap shows the tab (ActionRunner 1). */
    @Composable
    private fun TabBar(state: MainScreenState, tabs: S1.z_2, route: String?) {
        // Two icons per tab: index*2 is the selected one, index*2+1 the unselected one. For
        // example, tab 2 uses icons[4] when selected and icons[5] otherwise. Ten entries cover
        // five tabs, and a sixth tab would read past the end.
        val icons = listOf(
            ComposableSingletons.contentC, ComposableSingletons.contentD, ComposableSingletons.contentE, ComposableSingletons.contentF,
            ComposableSingletons.contentG, ComposableSingletons.contentH, ComposableSingletons.contentI, ComposableSingletons.contentJ,
            ComposableSingletons.contentK, ComposableSingletons.contentL,
        )
        NavigationBar {
            for ((index, tab) in state.tabs.withIndex()) {
                tab as MainTab
                // A tab is marked when the current route equals its route from NavRoutes.
                val selected = route == NavRoutes.routeFor(tab)
                NavigationBarItem(
                    selected = selected,
                    onClick = { ActionRunner(tabs, tab, state, 1).invoke() },
                    icon = { icons[index * 2 + if (selected) 0 else 1].invoke(currentComposer, 0) },
                    label = { TitleContent(tab, 1).invoke(ComposerBridge.wrap(currentComposer), 0) },
                )
            }
        }
    }

    /**
     * Writes to the author: an e-mail to the app's address with the app's, Android's and the
     * timetable's versions; without an e-mail app, a message.
     */
    private fun writeToAuthor(context: Context, data: TimetableVersion, message: MutableState<Any?>) {
        // A null version time gives "-". Otherwise the time is formatted with the default locale's
        // date-time format.
        val timetable = data.timetableVersionMillis?.let { DateFormat.getDateTimeInstance().format(Date(it)) } ?: "-"
        val app = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        // SENDTO with a bare "mailto:" URI lets only e-mail apps handle it. Address, subject and
        // body travel as extras.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(context.getString(R.string.author_email)))
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
            .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.write_to_author_text, app, Build.VERSION.RELEASE, timetable))
        try {
            // Throws ActivityNotFoundException when no app handles the intent.
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            CrashLogger.record(e)
            // Instead of failing, the user gets the no-e-mail-app message through the shared
            // snackbar state.
            message.value = IntValue(R.string.error_no_email_app)
        }
    }
}
