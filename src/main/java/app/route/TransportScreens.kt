/*
 * Renders the transport screen from a view model's screen state. While content loads it shows a
 * spinner; once loaded it lays out route lists as tabs, choosing the layout by how many tabs there
 * are, and it adds a bottom sheet whenever options are set. Two entry composables obtain
 * TransportViewModel, pass its state to TransportContent and hand event streams to CollectEvents
 * together with caller callbacks. Inside TransportContent, one pager state drives both the tab row
 * and the HorizontalPager. Tab taps animate the pager, and the page it settles on is reported back
 * to the holder's onTabRequested, which is also called when only one tab exists. TransportBody
 * draws a single page as placeholders or route items.
 */
package app.route

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.Tab as MaterialTab
import androidx.compose.material3.TabRow as MaterialTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import app.actions.NavigationEvent
import app.flow.CollectEvents
import app.flow.FlowContent
import app.flow.TransitDefaults
import app.flow.ValueBox
import app.flow.pagerNestedScrollConnection
import app.flow.transportTypeIcon
import app.screens.ScreenState
import app.ui.Dimens
import app.ui.OptionsBottomSheet
import kotlinx.coroutines.launch

/**
 * Pads horizontally, fills the width, then clips to the theme's medium shape. The composed block
 * defers the MaterialTheme read until the modifier is applied inside composition, which a
 * top-level value cannot do directly. Because clip comes after padding, the rounded corners sit
 * inside the padding.
 */
@JvmField
val listModifier: Modifier = Modifier
    .padding(horizontal = Dimens.horizontalPadding)
    .fillMaxWidth()
    .composed { clip(MaterialTheme.shapes.medium) }

/**
 * Standalone entry that builds the view model through TransportViewModelFactory. It passes no
 * nested scroll connection, so lists get none, and it forwards only navigation events, not
 * screenState.events.
 */
@Composable
internal fun TransportScreen(
    contentPadding: PaddingValues,
    onNavigationEvent: (NavigationEvent) -> Unit
) {
    val viewModel: TransportViewModel = viewModel(factory = TransportViewModelFactory())
    val screenState = viewModel.screenState
    TransportContent(screenState, contentPadding, null)
    CollectEvents(screenState.navigationEvents, onNavigationEvent)
}

/**
 * Emits only the MaterialTab children, one per tab, while the caller's ScrollableTabRow or
 * MaterialTabRow supplies layout and indicator. A tab counts as selected when its index equals
 * selectedIndex, and a click reports the index rather than the Tab.
 */
@Composable
private fun TabRow(tabs: List<Tab>, selectedIndex: Int, onTabClick: (Int) -> Unit) {
    tabs.forEachIndexed { index, tab ->
        MaterialTab(
            selected = selectedIndex == index,
            onClick = { onTabClick(index) },
            selectedContentColor = MaterialTheme.colorScheme.primary,
            unselectedContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
            content = { Text(text = stringResource(TransitDefaults.getIconResId(tab.transportType)).trim()) }
        )
    }
}

/**
 * Embedded entry that calls viewModel() without a factory. It gets the TransportViewModel already
 * held by the current ViewModelStoreOwner, or one made by the default factory. It forwards both
 * navigation and screen events and passes the caller's nested scroll connection down to the lists.
 */
@Composable
internal fun ScreenWithOptions(
    contentPadding: PaddingValues,
    nestedScrollConnection: NestedScrollConnection,
    onEvent: (TransportEvent) -> Unit,
    navGraph: (NavigationEvent) -> Unit
) {
    val viewModel: TransportViewModel = viewModel()
    val screenState = viewModel.screenState
    TransportContent(screenState, contentPadding, nestedScrollConnection)
    CollectEvents(screenState.navigationEvents, navGraph)
    CollectEvents(screenState.events, onEvent)
}

/**
 * Shows a full-width clickable box only while a dismiss callback exists, and clicking invokes it.
 * When the callback turns null, the box shrinks to zero height rather than disappearing at once.
 */
@Composable
private fun AnimatedScrim(onDismiss: (() -> Unit)?) {
    AnimatedVisibility(
        visible = onDismiss != null,
        exit = shrinkVertically(targetHeight = { 0 })
    ) {
        Box(modifier = Modifier.fillMaxWidth().clickable { onDismiss?.invoke() })
    }
}

@Composable
private fun TabPager(
    pagerState: PagerState,
    tabs: List<Tab>,
    onTabRequested: (Tab) -> Unit,
    nestedScrollConnection: NestedScrollConnection?,
    modifier: Modifier
) {
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        pageNestedScrollConnection = pagerNestedScrollConnection
    ) { page ->
        TransportBody(tabs[page].content, nestedScrollConnection, Modifier.fillMaxSize())
    }
    // Reports the page the user settled on back to the state holder
    LaunchedEffect(pagerState.settledPage, tabs, onTabRequested) {
        // The effect restarts whenever settledPage, the tab list or the callback changes. The
        // holder therefore hears of the initial page on first composition, and again if the tabs
        // are replaced. Pages swiped past are not reported, because settledPage updates only once
        // scrolling stops.
        onTabRequested(tabs[pagerState.settledPage])
    }
}

@Composable
internal fun TransportBody(
    content: FlowContent<*>,
    nestedScrollConnection: NestedScrollConnection?,
    modifier: Modifier
) {
    when (content) {
        // Loading and Idle both render placeholder rows through transportPlaceholderItems, spaced
        // like the loaded list.
        FlowContent.Loading, FlowContent.Idle -> {
            LazyColumn(
                modifier = modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacing)
            ) {
                transportPlaceholderItems()
            }
        }
        is ValueBox -> {
            var scrollModifier = modifier.fillMaxSize()
            // The nested scroll link is attached only to the loaded list. Placeholders, and
            // callers passing null, get none.
            if (nestedScrollConnection != null) {
                scrollModifier = scrollModifier.nestedScroll(nestedScrollConnection)
            }
            LazyColumn(
                modifier = scrollModifier,
                contentPadding = PaddingValues(bottom = Dimens.spacing),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacing)
            ) {
                transportRouteItems(content)
            }
        }
    }
}

@Composable
internal fun TransportContent(
    screenState: ScreenState<TransportStateHolder>,
    contentPadding: PaddingValues,
    nestedScrollConnection: NestedScrollConnection?
) {
    // The content padding applies to the whole column, so the tab row and pager sit inside it. The
    // options sheet is emitted outside this column.
    Column(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
        when (val content = screenState.holder.content.value) {
            // Unlike TransportBody, which shows placeholders for Loading and Idle, this level
            // shows one centered spinner for both states.
            FlowContent.Loading, FlowContent.Idle -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
            is ValueBox -> {
                // The cast is unchecked: at runtime it only verifies that the value is a List. An
                // element that is not a Tab fails later, at the point where it is read as one.
                @Suppress("UNCHECKED_CAST")
                val tabs = content.value as List<Tab>
                when {
                    // More than two tabs do not fit, so the tab row scrolls
                    tabs.size > 2 -> {
                        // Example with three tabs: tapping index 2 launches
                        // animateScrollToPage(2). The row's selection and indicator follow
                        // currentPage while the pager moves, and once it settles TabPager reports
                        // tabs[2] to onTabRequested.
                        val pagerState = rememberPagerState { tabs.size }
                        // The scope is tied to this branch's composition, so a running page
                        // animation is cancelled if the branch leaves composition.
                        val coroutineScope = rememberCoroutineScope()
                        ScrollableTabRow(
                            selectedTabIndex = pagerState.currentPage,
                            modifier = Modifier.fillMaxWidth(),
                            indicator = { tabPositions ->
                                with(TabRowDefaults) {
                                    // The indicator sits over the tab at currentPage, the page
                                    // nearest the scroll position, so it moves during a swipe
                                    // before settledPage changes.
                                    SecondaryIndicator(
                                        Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
                                    )
                                }
                            },
                            tabs = {
                                TabRow(tabs, pagerState.currentPage) { index ->
                                    coroutineScope.launch { pagerState.animateScrollToPage(index) }
                                }
                            }
                        )
                        // The scrim is placed between the tab row and the pager and is visible
                        // only while screenState.dismissAction holds a callback.
                        AnimatedScrim(screenState.dismissAction.value)
                        TabPager(
                            pagerState,
                            tabs,
                            screenState.holder::onTabRequested,
                            nestedScrollConnection,
                            Modifier.fillMaxSize()
                        )
                    }
                    tabs.size == 2 -> {
                        // Two tabs use a fixed MaterialTabRow instead of a scrolling one, and
                        // otherwise this branch mirrors the one above. Its pager state and scope
                        // are remembered at a separate call site, so switching between two and
                        // three tabs starts from a fresh pager state.
                        val pagerState = rememberPagerState { tabs.size }
                        val coroutineScope = rememberCoroutineScope()
                        MaterialTabRow(
                            selectedTabIndex = pagerState.currentPage,
                            modifier = Modifier.fillMaxWidth(),
                            indicator = { tabPositions ->
                                with(TabRowDefaults) {
                                    SecondaryIndicator(
                                        Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
                                    )
                                }
                            },
                            tabs = {
                                TabRow(tabs, pagerState.currentPage) { index ->
                                    coroutineScope.launch { pagerState.animateScrollToPage(index) }
                                }
                            }
                        )
                        AnimatedScrim(screenState.dismissAction.value)
                        TabPager(
                            pagerState,
                            tabs,
                            screenState.holder::onTabRequested,
                            nestedScrollConnection,
                            Modifier.fillMaxSize()
                        )
                    }
                    tabs.size == 1 -> {
                        AnimatedScrim(screenState.dismissAction.value)
                        // With one tab there is no row and no pager: the body is drawn directly.
                        val item = tabs.first()
                        TransportBody(item.content, nestedScrollConnection, Modifier.fillMaxSize())
                        // The effect reports the tab once, then again only if the Tab or the
                        // callback reference changes. Tab is a data class, so an equal Tab rebuilt
                        // with the same type and content does not re-trigger it.
                        LaunchedEffect(item, screenState.holder::onTabRequested) {
                            screenState.holder.onTabRequested(item)
                        }
                    }
                    else -> {
                        // An empty tab list shows a centered, error-colored message instead of a
                        // pager.
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Text(
                                text = stringResource(2131624305),
                                color = MaterialTheme.colorScheme.error,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    }
                }
            }
        }
    }
    // Options are read after the column, so the sheet is composed outside its padding whenever the
    // holder holds an OptionsList. NoOptions composes nothing.
    when (val options = screenState.holder.options.value) {
        NoOptions -> Unit
        is OptionsList -> {
            // The same onDismiss is passed in both the first and last argument positions. The
            // title is formatted from the route number and then the route name.
            OptionsBottomSheet(
                options.onDismiss,
                transportTypeIcon(options.transportType),
                stringResource(2131624223, options.routeNumber, options.routeName),
                stringResource(2131624012),
                options.actions,
                options.onDismiss
            )
        }
    }
}
