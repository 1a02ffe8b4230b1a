package app.ui.common

import androidx.compose.runtime.Composable
import app.flow.CollectEvents
import app.navigation.Navigator
import app.search.SearchQuery
import kotlinx.coroutines.channels.ReceiveChannel

/** Opens the optimal routes of each search that [navigation] sends, while the screen is started. */
@Composable
fun HandleNavigation(navigation: ReceiveChannel<SearchQuery>, navigator: Navigator) =
    CollectEvents(navigation) { navigator.onSearch(it) }
