package app.info

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material.icons.outlined.History
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.arrivals.ItemComponent
import app.arrivals.StopItemScreens
import app.arrivals.cardColors
import app.cache.keys.RouteSelectedEvent
import app.timetable.model.SortKey
import bridge.ComposerBridge
import bridge.ChannelBridge
import com.cyribex.p.barbuses.R
import h5.BrushSpec
import transport.ui.Header
import transport.ui.MainViewModel
import transport.ui.Results
import transport.ui.RouteResult
import transport.ui.SearchState
import transport.ui.StopResult
import transport.ui.SuggestionItem
import transport.ui.Suggestions

/**
 * The search screen (search?p={priority}): the query field; below it the search history while the
 * query is blank, else the stops and routes found, in the order the priority argument sets. A
 * chosen route goes to [onRouteSelected] (its stops), a chosen stop to [onStopSelected] (its board);
 * a submitted query is saved to the history.
 */
@Composable
fun InfoScreen(
    onRouteSelected: (RouteSelectedEvent) -> Unit,
    onStopSelected: (SortKey) -> Unit,
    padding: PaddingValues = PaddingValues(),
    viewModel: MainViewModel = viewModel { MainViewModel(L1.E_2(createSavedStateHandle())) },
) {
    val search = viewModel.stopsViewModel
    LaunchedEffect(search) {
        for (event in search.searchEvents as ChannelBridge<*>) onRouteSelected(event as RouteSelectedEvent)
    }
    LaunchedEffect(search) {
        for (event in search.searchTrigger as ChannelBridge<*>) onStopSelected(event as SortKey)
    }
    Column(Modifier.fillMaxSize().padding(padding)) {
        TextField(
            value = search.query,
            onValueChange = search::setQuery,
            modifier = Modifier.fillMaxWidth().testTag("search_query"),
            placeholder = { Text(stringResource(R.string.search_placeholder)) },
            trailingIcon = {
                if (search.query.isNotEmpty()) {
                    IconButton(onClick = { search.setQuery("") }) { Icon(Icons.Outlined.Cancel, contentDescription = null) }
                }
            },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { viewModel.search() }),
        )
        SearchList(search.resultState.value as SearchState)
    }
}

/** The suggestions or the results, a row each. */
@Composable
private fun SearchList(state: SearchState) {
    val rows = when (state) {
        is Suggestions -> state.items
        is Results -> state.items as List<*>
        else -> emptyList<Any>()
    }
    LazyColumn(Modifier.fillMaxSize()) {
        items(rows, key = { (it as transport.ui.Item).key }) { row ->
            when (row) {
                is SuggestionItem -> ListItem(
                    headlineContent = { Text(row.name) },
                    leadingContent = { Icon(Icons.Outlined.History, contentDescription = null) },
                    modifier = Modifier.clickable(onClick = row.onClick),
                )
                is Header -> BrushSpec.Icon(stringResource(row.titleResId), ComposerBridge.wrap(currentComposer), 0)
                is StopResult -> StopItemScreens.StopItemHost(
                    row.stop, rowModifier.clickable(onClick = row.onClick), null, ComposerBridge.wrap(currentComposer), 0, 4,
                )
                is RouteResult -> ItemComponent(row.state, rowModifier.clip(cardColors()).clickable(onClick = row.onClick))
            }
        }
    }
}

private val rowModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)
