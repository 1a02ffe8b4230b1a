/*
 * Composes the search screen from a MainViewModel: a single-line query field with back and clear
 * buttons, then the list that the result state selects. Two effects keyed on the search model
 * forward its channel events to the two callbacks. A third asks for focus through
 * JobCancelOnChange, with a flag that is true only if the query was empty on first composition.
 * Typing goes to setQuery, and the keyboard's search action calls the view model's search.
 */
package app.info

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.cache.keys.RouteSelectedEvent
import app.timetable.model.SortKey
import bridge.ChannelBridge
import bridge.ComposerBridge
import bridge.Content
import bridge.StateBridge
import components.RadiusModel
import kotlinx.coroutines.CoroutineScope
import transport.ui.ComposeLambdas
import transport.ui.JobCancelOnChange
import transport.ui.MainViewModel
import transport.ui.Results
import transport.ui.Suggestions

/**
 * The search screen (search?p={priority}), the entry that no file holds, on the compiled pieces
 * of transport/ui: the query field (the back arrow, the clear icon and the placeholder of
 * ComposeLambdas; the focus asked for by JobCancelOnChange when it opens with no query), below it
 * the search history while the query is blank, else the stops and routes found, in the order the
 * priority argument sets (components.RadiusModel's lists). A chosen route goes to
 * [onRouteSelected] (its stops), a chosen stop to [onStopSelected] (its board); a submitted query
 * is saved to the history.
 */
@Composable
fun InfoScreen(
    onRouteSelected: (RouteSelectedEvent) -> Unit,
    onStopSelected: (SortKey) -> Unit,
    padding: PaddingValues = PaddingValues(),
    viewModel: MainViewModel = viewModel { MainViewModel(L1.E_2(createSavedStateHandle())) },
) {
    val search = viewModel.stopsViewModel
    // Each loop runs while its effect stays in composition and restarts with a new search model.
    // Unlike CollectEvents, it keeps receiving while the screen is stopped, and an event of
    // another type throws here.
    LaunchedEffect(search) {
        for (event in search.searchEvents as ChannelBridge<*>) onRouteSelected(event as RouteSelectedEvent)
    }
    // This loop has its own effect because a single loop waiting on one channel would not see
    // events on the other.
    LaunchedEffect(search) {
        for (event in search.searchTrigger as ChannelBridge<*>) onStopSelected(event as SortKey)
    }
    // One focus object lives across recompositions; its requester is attached to the field below,
    // so the focus effect and the field share it.
    val focus = remember { n0.n_2() }
    // The initial value is taken on first composition only; later query changes do not update it.
    val focusFirst = remember { StateBridge(mutableStateOf(search.query.isEmpty())) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, JobCancelOnChange(focusFirst, focus, null) as suspend CoroutineScope.() -> Unit)
    // Without a dispatcher owner this is null, and the back button then does nothing.
    val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Column(Modifier.fillMaxSize().padding(padding)) {
        TextField(
            value = search.query,
            onValueChange = search::setQuery,
            modifier = Modifier.fillMaxWidth().focusRequester(focus.real).testTag("search_query"),
            placeholder = Content.of(ComposeLambdas.thirdLambda),
            leadingIcon = { IconButton({ back?.onBackPressed() }, content = Content.of(ComposeLambdas.cancelIcon)) },
            trailingIcon = if (search.query.isEmpty()) null else {
                { IconButton({ search.setQuery("") }, content = Content.of(ComposeLambdas.secondLambda)) }
            },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { viewModel.search() }),
        )
        // The result lists take the composer as an argument, so it is wrapped here from the
        // current composition.
        val composer = ComposerBridge.wrap(currentComposer)
        // A result state of any other type draws nothing below the field.
        when (val state = search.resultState.value) {
            is Suggestions -> RadiusModel.secondaryList(state.items, Modifier.fillMaxSize(), composer, 0)
            is Results -> RadiusModel.primaryList(state.items as List<*>, Modifier.fillMaxSize(), composer, 0)
        }
    }
}
