/*
 * Adapts a four-argument function into composable content. The constructor fixes `kind` and two
 * captured values. Each call passes the Composer as the third argument. For the pager kind, the
 * tab kind and the default branch, it also passes an index or a back stack entry as the second
 * argument. Kinds 3 and 6 to 9 forward both captured values straight to a screen function, kind 4
 * chooses one of two pager pages, kind 5 picks a tab from a list, and any other kind builds the
 * main screen. The first and fourth arguments are never read.
 */
package app.actions

import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.arrivals.ArrivalItem
import app.arrivals.ArrivalsContent
import app.arrivals.ArrivalsList
import app.arrivals.ArrivalsViewModel
import app.compose.content.dateTimeSection
import app.compose.slot.ContentSlot
import app.info.InfoScreen
import app.layout.LayoutData
import app.main.MainScreen
import app.nav.state.NavBackStackEntry
import app.nav.state.NavGraphNode
import app.navigator.Navigator
import app.pager.ArrivalsPagerState
import app.route.Tab
import app.route.TabContent
import app.screens.NavigationScreen
import app.screens.createViewModel
import app.lorlevex.StopDetails
import app.lorlevex.StopSection
import app.transit.TransitDetails
import app.transit.TransitScreen
import app.ui.PanelState
import app.vm.ScreenViewModel
import app.widget2.NavGraphBuilderAction
import app.widget2.RouteStopViewModel
import app.widget3.TimetableAction
import app.widget3.TimetableViewModel

/**
 * Composable content of navigation destinations and pager pages; [kind] selects which one is rendered.
 */
class ComposeContentLambda(val kind: Int, val first: Any?, val second: Any?) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Every cast in a branch fails with ClassCastException if the caller passes values of other
     * types for the chosen kind.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        3 -> {
            NavigationScreen(
                first as Navigator,
                second as Navigator,
                p3 as Composer,
                0,
            )
        }

        4 -> {
            // The second argument is the page index; casting through Number accepts any boxed
            // numeric type before it is narrowed to Int.
            val index = (p2 as Number).toInt()
            val composer = p3 as Composer
            val pagerState = second as ArrivalsPagerState
            val viewModel = first as ArrivalsViewModel

            // Page 0 shows the view model's current UI state and page 1 shows its arrivals list,
            // both drawn against the pager's panel state.
            when (index) {
                0 -> {
                    // Each page uses its own replace group key, so switching pages replaces the
                    // previous page's composition instead of matching it slot by slot.
                    composer.startReplaceGroup(909156908)
                    ArrivalsContent(
                        viewModel.uiState.value,
                        pagerState.panelState as PanelState,
                        composer,
                        0,
                    )
                    composer.endReplaceGroup()
                }

                1 -> {
                    composer.startReplaceGroup(909164244)
                    ArrivalsList(
                        viewModel.arrivals.value,
                        pagerState.panelState as PanelState,
                        composer,
                        0,
                    )
                    composer.endReplaceGroup()
                }

                else -> {
                    // The group is opened and closed before throwing so the composer's group
                    // nesting stays balanced; for example, index 2 fails with "Unknown page=2".
                    composer.startReplaceGroup(909171743)
                    composer.endReplaceGroup()
                    error("Unknown page=$index")
                }
            }
        }

        5 -> {
            // The index selects a Tab from the captured list; an index outside the list throws
            // IndexOutOfBoundsException before TabContent runs.
            val index = (p2 as Number).toInt()
            TabContent(
                ((first as List<*>)[index] as Tab).content,
                second as ContentSlot,
                c_2.c,
                p3 as Composer,
                384,
            )
        }

        6 -> {
            TransitDetails(
                first as ScreenAction,
                second as ScreenAction,
                p3 as Composer,
                0,
            )
        }

        7 -> {
            StopDetails(
                first as ScreenAction,
                second as ScreenAction,
                p3 as Composer,
                0,
            )
        }

        8 -> {
            InfoScreen(
                first as ScreenAction,
                second as ScreenAction,
                p3 as Composer,
                0,
            )
        }

        9 -> {
            ArrivalItem(
                first as ScreenAction,
                second as ScreenAction,
                p3 as Composer,
                0,
            )
        }

        else -> {
            // In the default branch the second argument is the current back stack entry.
            val entry = p2 as NavBackStackEntry
            val composer = p3 as Composer
            composer.startReplaceGroup(-1643379795)
            // The parent entry is looked up again only when the entry changes or nothing is
            // remembered yet; otherwise the stored value is reused across recompositions.
            val changed = composer.changed(entry)
            var remembered = composer.rememberedValue()
            if (changed || remembered === Composer.Empty) {
                remembered = (second as NavGraphNode).parentEntry()
                composer.updateRememberedValue(remembered)
            }
            val parentEntry = remembered as NavBackStackEntry
            composer.endReplaceGroup()

            // The view model is scoped to the parent entry.
            composer.startReplaceableGroup(1729797275)
            // An entry that provides a default factory supplies its own creation extras; any other
            // parent entry falls back to empty extras.
            val extras = if (parentEntry is HasDefaultViewModelProviderFactory) {
                parentEntry.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            val viewModel = createViewModel(ScreenViewModel::class, parentEntry, null, extras, composer)
            composer.endReplaceableGroup()

            // The main screen receives the view model created for the parent entry and the first
            // captured value as its Navigator.
            MainScreen(
                viewModel as ScreenViewModel,
                first as Navigator,
                composer,
                0,
            )
        }
    }
}
