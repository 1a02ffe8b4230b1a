/*
 * Draws the My tab: a lazy list of the enabled sections, or a centred message when none is
 * enabled. The view model's controller owns the section states and three click channels. MyTab
 * drains each channel into its navigation callback, while the rows push their clicks into those
 * channels. The controller is started and stopped with the screen's lifecycle, each row appears
 * with a fade and a vertical expand, and fixed-height placeholder cards stand in while a section
 * loads.
 */
package app.transit

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import androidx.lifecycle.viewmodel.compose.viewModel
import app.animation.AnimationScope
import app.arrivals.RouteBadge
import app.arrivals.cardColors
import app.data.history.EntryValue
import app.dispatch2.LambdaDispatcher
import app.events.RouteClick
import app.model.StopId
import app.screen.ScreenController
import app.timetable.model.Arrival
import bridge.Call
import bridge.ChannelBridge
import bridge.ComposerBridge
import com.cyribex.p.barbuses.R
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The My tab, the entry that no file holds: the sections the user has enabled, in their order
 * (RouteScreens.screen); a tap on a route opens it ([onRouteSelected]), on a stop its board
 * ([onStopSelected]), on a viewed route-stop its timetable ([onRouteStopSelected]); each visit is
 * recorded.
 */
@Composable
fun MyTab(
    onRouteSelected: (RouteClick) -> Unit,
    onStopSelected: (StopId) -> Unit,
    onRouteStopSelected: (EntryValue) -> Unit,
    padding: PaddingValues = PaddingValues(),
    viewModel: RouteViewModel = viewModel { RouteViewModel() },
) {
    // All three collectors are keyed on the controller, so they restart only when the view model
    // hands out a different controller, not on recomposition.
    val controller = viewModel.lifecycleObserver
    // Each loop suspends on its channel and hands events to the callback one at a time, in order,
    // until the tab leaves the composition and the effect is cancelled.
    LaunchedEffect(controller) { for (event in controller.routeClicks as ChannelBridge<*>) onRouteSelected(event as RouteClick) }
    LaunchedEffect(controller) { for (event in controller.stopClicks as ChannelBridge<*>) onStopSelected(event as StopId) }
    LaunchedEffect(controller) { for (event in controller.routeStopClicks as ChannelBridge<*>) onRouteStopSelected(event as EntryValue) }
    RouteScreens.screen(controller, padding)
}

/** The My tab's composables. */
object RouteScreens {
    /**
     * The tab of [controller]: started and stopped with the screen (LambdaDispatcher kind 2); its
     * sections, or the message while no section is enabled.
     */
    @Composable
    fun screen(controller: ScreenController, padding: PaddingValues) {
        // The dispatcher does its start work now and returns the stop action, which Compose runs
        // on stop or when the effect leaves the composition. The cast requires kind 2 to return a
        // LifecycleStopOrDisposeEffectResult.
        LifecycleStartEffect(controller) {
            LambdaDispatcher(controller, 2).invoke(M1.e_2(this)) as LifecycleStopOrDisposeEffectResult
        }
        // Only an exact true shows the sections; false, null or any other value shows the message.
        if (controller.value.value == true) {
            @Suppress("UNCHECKED_CAST")
            sections(controller.states.value as Map<SectionKind, Any>, padding)
        } else {
            Box(Modifier.fillMaxSize().padding(padding).padding(32.dp), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.my_tab_no_sections), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyLarge)
            }
        }
    }

    /** The sections in their order (LambdaDispatcher kind 3: headers, placeholders while loading, rows). */
    @Composable
    fun sections(sections: Map<SectionKind, Any>, padding: PaddingValues) {
        // Kind 3 fills the LazyListScope receiver. contentPadding insets the first and last rows
        // from the bars while still letting rows scroll under them.
        LazyColumn(Modifier.fillMaxSize(), contentPadding = padding) { LambdaDispatcher(sections, 3).invoke(this) }
    }
}

/** The rows of the My tab's sections, as its list and rows call them. */
object TransitScreens {
    /** A route's row. */
    @JvmField val fillWidthModifier: Modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()

    /** A stop's row. */
    @JvmField val fillWidthPaddedModifier: Modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()

    /**
     * The rows of a group (null rows left out), each appearing animated (SectionItemContent):
     * [compact] when the group has a title, [extraSpacing] when a show-more toggle follows them.
     */
    @JvmStatic
    fun addSectionItems(scope: LazyListScope, items: List<*>, compact: Boolean, extraSpacing: Boolean) {
        // The index counts the skipped null rows too, so it matches positions in items rather than
        // among the drawn rows. For example, with [A, null, B], B gets index 2.
        items.forEachIndexed { index, row ->
            if (row !is SectionItem) return@forEachIndexed
            // The row's key keeps a row's state attached to it when rows before it change, and
            // keys must be unique across the whole list or the lazy list throws. The content type
            // "c" is shared by all rows, so any row's composition can be reused for another.
            scope.item(row.key, "c") {
                // The state starts hidden with shown as its target, so AnimatedVisibility plays
                // the enter animation on first composition, and remember stops it from replaying
                // on recomposition. A row scrolled out and back is composed anew and animates
                // again.
                val shown = remember { MutableTransitionState(false).apply { targetState = true } }
                AnimatedVisibility(shown, enter = fadeIn() + expandVertically()) {
                    SectionItemContent(row, compact, index, items, extraSpacing).invoke(AnimationScope(this), ComposerBridge.wrap(currentComposer), 0)
                }
            }
        }
    }

    /** A viewed route-stop: the route's badge and direction, the stop and its next arrivals. */
    @JvmStatic
    fun RouteStopCard(item: RouteStop, composer: Composer, changed: Int) = Call.composable(composer) {
        // Modifier order matters here. The outer padding lies outside the clip and the background.
        // The background and clickable cover only the card, and the last padding insets the
        // content inside it.
        Row(
            TransitScreens.fillWidthModifier.padding(vertical = 4.dp).clip(cardColors())
                .background(MaterialTheme.colorScheme.surfaceContainer).clickable { item.onClick.invoke() }.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RouteBadge(item.type, item.name, Modifier)
            // weight(1f) gives the stop and direction the space left over after the badge and the
            // times, so long names squeeze the text column, not the times.
            Column(Modifier.weight(1f)) {
                Text(item.index, style = MaterialTheme.typography.bodyLarge)
                Text(item.details, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            Column(horizontalAlignment = Alignment.End) {
                // Every element of lines is drawn, so the list's length alone sets how many
                // departure times appear.
                for (arrival in item.lines) Text((arrival as Arrival).departure.toString(), style = MaterialTheme.typography.titleMedium)
            }
        }
    }
}

/** The placeholder rows of a section while it loads (after its header), by the spacing above them. */
object TransitSlots {
    /**
     * Each placeholder gets its own key, so the composer tells the three apart. All are 56 dp high
     * with 16 dp side insets and use the same clip as the route-stop card; only the top spacing
     * varies.
     */
    private fun placeholder(key: Int, top: Int) = composableLambdaInstance(key, false) { _: Any?, composer: Composer, _: Int ->
        Call.composable(composer) {
            Box(
                Modifier.padding(start = 16.dp, top = top.dp, end = 16.dp).fillMaxWidth().height(56.dp).clip(cardColors())
                    .background(MaterialTheme.colorScheme.surfaceContainerHighest),
            )
        }
    }

    @JvmField val contentPadding = placeholder(-1414562240, 0)
    @JvmField val topPadding4 = placeholder(-1414562241, 4)
    @JvmField val topPadding8 = placeholder(-1414562242, 8)
}
