/*
 * Draws the string sets held in state.transport, grouped by TransportType. Each string becomes one
 * Text using the value TransitDefaults.getSpacingValue returns for its type, and a padded divider
 * goes between groups. Both kind values run the same steps and differ only in their replace group
 * keys, so two call sites get separate group identities.
 */
package app.arrivals;

import app.flow.TransitDefaults;
import app.layout.Dividers;
import app.timetable.model.TransportType;

import S.LocalTypography;
import S.TextKt;
import S.Typography;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class SectionListLambda implements d8.Function3 {
    public final int kind;
    /**
     * Only its transport map is read. The map's iteration order sets the order of groups and of
     * names within each group.
     */
    public final StopUiState state;

    public SectionListLambda(StopUiState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Object scope = scopeArg;
        W.Composer composer = (W.Composer) composerArg;
        switch (this.kind) {
            case 0:{
                    int intValue = ((Number) changedArg).intValue();
                    // Masking with 17 keeps bit 0 and bit 4; a result of 16 means nothing changed
                    // and nothing forces a redraw.
                    if((intValue & 17) == 16 && composer.canSkip()){
                        composer.skipToEnd();
                    }
                    else{
                        // Example: with BUS → {"12", "34"} and TRAM → {"5"}, this draws "12" with
                        // ListItemPadding, "34" with the default modifier, a divider, then "5"
                        // with the default modifier and no divider after it.
                        Iterator iterator = state.transport.entrySet().iterator();
                        while (iterator.hasNext()){
                            Map.Entry entry = (Map.Entry) iterator.next();
                            Iterator<String> iterator2 = ((Set<String>) entry.getValue()).iterator();
                            // The group around the inner loop lets the number of Text calls change
                            // between recompositions without disturbing the slots that follow.
                            composer.startReplaceGroup(-494304087);
                            while (iterator2.hasNext()){
                                String str = iterator2.next();
                                // hasMore is checked before the current Text is drawn, so the last
                                // name in a set is found without counting.
                                boolean hasMore = iterator2.hasNext();
                                androidx.compose.ui.Modifier companion = i0.ModifierCompanion.Default;
                                // every line but the last one gets extra padding
                                if (hasMore){
                                    companion = StopItemScreens.ListItemPadding;
                                }
                                // The third argument is the getSpacingValue result for the entry's
                                // TransportType, and the style is the current typography's
                                // bodyStyle. An empty set draws no Text but still gets a divider
                                // if more entries follow.
                                TextKt.Text(str, companion, TransitDefaults.getSpacingValue((TransportType) entry.getKey(), composer), 0L, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(LocalTypography.current)).bodyStyle, composer, 0, 0, 65528);
                            }
                            composer.endReplaceGroup(false);
                            // The divider has its own group, so it can appear or vanish (for
                            // example when an entry is added at the end) without shifting later
                            // slots.
                            composer.startReplaceGroup(-494290727);
                            // The outer iterator's hasNext is true for every entry but the last,
                            // so dividers appear only between groups.
                            if (iterator.hasNext()){
                                Dividers.divider(composer, androidx.compose.foundation.layout.Sizes.padded(i0.ModifierCompanion.Default, StopItemScreens.ItemSpacing));
                            }
                            composer.endReplaceGroup(false);
                        }
                    }
                    return Q7.Unit.INSTANCE;
                }
            // Same steps as kind 0, with different replace group keys.
            default:{
                    int intValue = ((Number) changedArg).intValue();
                    if((intValue & 17) == 16 && composer.canSkip()){
                        composer.skipToEnd();
                    }
                    else{
                        Iterator iterator = state.transport.entrySet().iterator();
                        while (iterator.hasNext()){
                            Map.Entry entry = (Map.Entry) iterator.next();
                            Iterator iterator2 = ((Set) entry.getValue()).iterator();
                            composer.startReplaceGroup(-441958483);
                            while (iterator2.hasNext()){
                                String str = (String) iterator2.next();
                                boolean hasMore = iterator2.hasNext();
                                androidx.compose.ui.Modifier companion = i0.ModifierCompanion.Default;
                                if(hasMore){
                                    companion = StopItemScreens.ListItemPadding;
                                }
                                TextKt.Text(str, companion, TransitDefaults.getSpacingValue((TransportType) entry.getKey(), composer), 0L, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(LocalTypography.current)).bodyStyle, composer, 0, 0, 65528);
                            }
                            composer.endReplaceGroup(false);
                            composer.startReplaceGroup(-441943995);
                            if (iterator.hasNext()){
                                Dividers.divider(composer, androidx.compose.foundation.layout.Sizes.padded(i0.ModifierCompanion.Default, StopItemScreens.ItemSpacing));
                            }
                            composer.endReplaceGroup(false);

                        }
                    }
                    return Q7.Unit.INSTANCE;
                }
        }
    }
}
