/*
 * Draws the rows of a route list: a plain route row, a pinned route row and a divider row. All
 * three share one fixed-height row modifier, the same badge padding and the same label padding, so
 * they line up. ItemComponent picks between the two route rows by the item's pinned flag. The
 * pinned row draws the same badge and name as the plain row, plus a star over its top end. The
 * render functions and currentCardColors run these composables, or cardColors, through Call for
 * callers that hold a Composer.
 */
@file:JvmName("SectionComponentsKt")

package app.arrivals

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.glyphs.Star
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.draw.clip
import app.timetable.model.TransportType
import bridge.Call
import bridge.ComposerBridge

val ItemSpacing = 8.dp

val ItemPadding = 16.dp

/**
 * Each row type here adds this after the caller's modifier, so each row is full width and 68 dp
 * tall, with ItemDecorationFactory's decoration built through composed.
 */
val ComponentModifier: Modifier = Modifier.fillMaxWidth().height(68.dp).composed(factory = ItemDecorationFactory)

val BadgeModifier: Modifier = Modifier.padding(horizontal = ItemPadding)

val LabelModifier: Modifier = Modifier.padding(end = ItemPadding)

@Composable
public fun ItemComponent(
    item: RouteUiState,
    modifier: Modifier
) {
    // An item with isPinned true goes to IconItem and gets the star; any other item goes to
    // TextItem.
    if (item.isPinned) {
        IconItem(item, modifier)
    } else {
        TextItem(item, modifier)
    }
}

@Composable
fun TextItem(item: RouteUiState, modifier: Modifier) {
    // The caller's modifier comes first, so its modifiers wrap the fixed 68 dp row that
    // ComponentModifier builds.
    Row(
        modifier = modifier.then(ComponentModifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RouteBadge(item.transportType, item.number, BadgeModifier)
        // Long names are cut at two lines with an ellipsis, since the row's fixed 68 dp height
        // does not grow to fit more.
        Text(
            text = item.name,
            modifier = LabelModifier,
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

@Composable
fun IconItem(item: RouteUiState, modifier: Modifier) {
    // A Box lets the star sit on top of the row, while the inner Row repeats TextItem's layout so
    // pinned and plain rows align.
    Box(modifier = modifier.then(ComponentModifier)) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RouteBadge(item.transportType, item.number, BadgeModifier)
            Text(
                text = item.name,
                modifier = LabelModifier,
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodyLarge
            )
        }
        // Drawn after the row so it paints on top of it, placed at the top end 16 dp in from the
        // edge, raised 3 dp, and tinted with the theme's error color.
        Image(
            imageVector = Star,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = 16.dp)
                .offset(y = (-3).dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.error)
        )
    }
}

@Composable
public fun DividerComponent(
    modifier: Modifier
) {
    Row(
        modifier = modifier.then(ComponentModifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The placeholder takes the badge's spot with the same padding, so the bar starts where
        // route names start.
        RouteBadgePlaceholder(BadgeModifier)
        // A 24 dp bar fills the rest of the row, and LabelModifier's end padding keeps it off the
        // right edge.
        Box(
            modifier = LabelModifier
                .height(24.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.outlineVariant, RectangleShape)
        )
    }
}

/**
 * Returns the theme's medium shape. It reads MaterialTheme, so it needs a composition, which
 * currentCardColors supplies for non-composable callers.
 */
@Composable
fun cardColors(): CornerBasedShape = MaterialTheme.shapes.medium

/** A route's badge (the compiled RouteComponents.RouteBadge). */
@Composable
fun RouteBadge(transportType: TransportType, text: String, modifier: Modifier) =
    RouteComponents.RouteBadge(transportType, text, modifier, ComposerBridge.wrap(currentComposer), 0)

/** The badge's place without a route (the compiled RouteComponents.RouteBadgePlaceholder). */
@Composable
fun RouteBadgePlaceholder(modifier: Modifier) =
    RouteComponents.RouteBadgePlaceholder(modifier, ComposerBridge.wrap(currentComposer), 0)

// The composables above as compiled code calls them, with its composer.

fun renderIconItem(routeInfo: RouteUiState, modifier: Modifier, composer: Composer, changed: Int) =
    Call.composable(composer) { IconItem(routeInfo, modifier) }

/**
 * This goes through ItemComponent, so the pinned flag still picks which row type is drawn.
 */
fun renderItem(routeInfo: RouteUiState, modifier: Modifier, composer: Composer, changed: Int) =
    Call.composable(composer) { ItemComponent(routeInfo, modifier) }

fun renderDivider(modifier: Modifier, composer: Composer, changed: Int) =
    Call.composable(composer) { DividerComponent(modifier) }

/**
 * Lets code that holds only a Composer read the shape returned by cardColors, through Call.value
 * with that composer.
 */
fun currentCardColors(composer: Composer): CornerBasedShape = Call.value(composer) { cardColors() }

/** The rows' side spacing (dp) as the search's rows name it. */
val largeSpacing: Float get() = StopItemScreens.LargeSpacing

/** The spacing between the My tab's route rows (dp), as its rows name it. */
@JvmField
val smallSpacing: Float = StopItemScreens.SmallSpacing
