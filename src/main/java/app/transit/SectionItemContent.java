/*
 * Composable content for one section entry inside an AnimatedVisibility scope, choosing the card
 * by the item's runtime type. Route and Stop items get a full-width, clipped, clickable card whose
 * top and bottom padding depend on compact mode and on the item's place in the list. RouteStop
 * items get their card followed by a divider. Any other SectionItem type throws.
 */
package app.transit;

import drawing.RadiusModel;

import material.Divider;
import material.LocalThemeColors;
import material.ThemeColors;

import app.animation.AnimationScope;
import app.arrivals.RouteUiState;
import app.arrivals.SectionComponentsKt;
import app.arrivals.StopItemScreens;
import app.flow.Constants;
import app.layout.ComposeErrors;

import collections.CollectionsKt;

import runtime.Composer;

import functions.Function3;

import androidx.compose.ui.Modifier;

import lang.Unit;

import java.util.List;

public final class SectionItemContent implements Function3 {
    public final List items;
    public final SectionItem item;
    public final int index;
    /**
     * When true, only a small bottom spacing is applied, with no special case for the last item.
     */
    public final boolean compact;
    /**
     * Matters only for the last item in non-compact mode, where it gives zero bottom padding
     * instead of the small spacing.
     */
    public final boolean extraSpacing;

    public SectionItemContent(SectionItem item, boolean compact, int index, List items, boolean extraSpacing) {
        this.item = item;
        this.compact = compact;
        this.index = index;
        this.items = items;
        this.extraSpacing = extraSpacing;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The third argument carries the change flags as a boxed Number and is unboxed here.
        invoke((AnimationScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AnimationScope $this$AnimatedVisibility, Composer $composer, int $changed) {
        // Skips the whole body when the change flags allow it and the composer reports that it is
        // skipping.
        if (($changed & 17) == 16 && $composer.isSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (item instanceof Route) {
            $composer.startReplaceGroup(1671334897);
            Route route = (Route) item;
            RouteUiState uiState = route.routeUiState;
            // Non-compact example with three items: indices 0 and 1 get small top spacing and zero
            // bottom. Index 2 gets small top spacing plus small bottom spacing, or zero bottom
            // when extraSpacing is true.
            Modifier modifier = compact ?
                androidx.compose.foundation.layout.a_2.n(TransitScreens.fillWidthModifier, 0.0f, 0.0f, 0.0f, SectionComponentsKt.smallSpacing, 7) :
                androidx.compose.foundation.layout.a_2.n(TransitScreens.fillWidthModifier, 0.0f, SectionComponentsKt.smallSpacing, 0.0f, index == CollectionsKt.lastIndex(items) ? (extraSpacing ? Constants.zero : SectionComponentsKt.smallSpacing) : Constants.zero, 5);
            modifier = RadiusModel.clip(modifier, SectionComponentsKt.currentCardColors($composer));
            modifier = androidx.compose.foundation.a_2.d(modifier, false, null, route.onClick, 7);
            SectionComponentsKt.renderItem(uiState, modifier, $composer, 0);
            // Each branch opens and closes its own replace group, so the composer keeps the three
            // layouts apart.
            $composer.end(false);
        } else if (item instanceof RouteStop) {
            $composer.startReplaceGroup(1672522507);
            TransitScreens.RouteStopCard((RouteStop) item, $composer, 0);
            Divider.drawDivider(null, 0.0f, 0L, $composer, 0, 7);
            $composer.end(false);
        } else if (item instanceof Stop) {
            $composer.startReplaceGroup(1672728440);
            Stop stop = (Stop) item;
            Modifier modifier = compact ?
                androidx.compose.foundation.layout.a_2.n(TransitScreens.fillWidthPaddedModifier, 0.0f, 0.0f, 0.0f, StopItemScreens.SmallSpacing, 7) :
                androidx.compose.foundation.layout.a_2.n(TransitScreens.fillWidthPaddedModifier, 0.0f, StopItemScreens.SmallSpacing, 0.0f, index == CollectionsKt.lastIndex(items) ? (extraSpacing ? Constants.zero : StopItemScreens.SmallSpacing) : Constants.zero, 5);
            // Stop cards clip with the theme surface colour, where Route cards use the current
            // card colours.
            modifier = RadiusModel.clip(modifier, ((ThemeColors) $composer.consume(LocalThemeColors.current)).surface);
            modifier = androidx.compose.foundation.a_2.d(modifier, false, null, stop.onClick, 7);
            StopItemScreens.StopItemHost(stop.stopUiState, modifier, null, $composer, 0, 4);
            $composer.end(false);
        } else {
            // Reached for any SectionItem subclass other than Route, RouteStop and Stop.
            throw ComposeErrors.unsupportedItem($composer, 192460638, false);
        }
    }
}
