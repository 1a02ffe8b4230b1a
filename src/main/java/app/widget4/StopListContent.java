/*
 * Emits one selectable entry per StopItem in widgetItems. Each entry is labelled by
 * StopLabelContent and marked selected when its position equals stopSelection.j(). A click runs a
 * WidgetDeferredAction that launches a coroutine in scope for that position. The click lambda is
 * kept in composer storage and rebuilt when the scope, the selection or the index changes, or when
 * the stored value is W.k_2.a. Variant 0 creates actions of kind 0 and variant 1 actions of kind
 * 1; otherwise the branches differ only in their fixed keys.
 */
package app.widget4;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StopListContent implements Function2 {
    /**
     * Chooses the WidgetDeferredAction kind and the StopLabelContent variant. Any value other than
     * 0 runs the second branch.
     */
    public final int variant;
    public final WidgetItems widgetItems;
    public final E.d_2 stopSelection;
    public final u8.c_2 scope;

    public StopListContent(WidgetItems widgetItems, E.d_2 stopSelection, u8.c_2 scope, int i) {
        this.variant = i;
        this.widgetItems = widgetItems;
        this.stopSelection = stopSelection;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        int i = 0;
        switch (this.variant) {
            case 0:
                W.o_2 composer = (W.o_2) obj;
                // When flags & 3 equals 2 and composer.x() returns true, the whole list is skipped
                // and composer.K() runs.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.x()) {
                    for (Object obj3 : (Iterable) this.widgetItems.getItems().items) {
                        int i2 = i + 1;
                        // i becomes negative only after more than Integer.MAX_VALUE elements, and
                        // throwIndexOverflow then throws.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        StopItem stopItem = (StopItem) obj3;
                        E.d_2 selection = this.stopSelection;
                        // Selection is by position. If j() returns 1, only the second stop is
                        // marked.
                        boolean z = i == selection.j();
                        composer.Q(-91712816);
                        u8.c_2 coroutineScope = this.scope;
                        // The three checks are joined with | instead of ||, so all of them run on
                        // every pass even after one reports a change.
                        boolean changed = composer.h(coroutineScope) | composer.f(selection) | composer.d(i);
                        Object rememberedValue = composer.G();
                        if (changed || rememberedValue == W.k_2.a) {
                            // Kind 0 makes a click launch SyncStops in the scope for this index.
                            rememberedValue = new WidgetDeferredAction(coroutineScope, selection, i, 0);
                            composer.a0(rememberedValue);
                        }
                        Function0 onClick = (Function0) rememberedValue;
                        composer.p(false);
                        // The selection flag z and onClick are passed along with the
                        // StopLabelContent wrapped by e0.f_2.b under a fixed key. The entry labels
                        // therefore use the same variant as this list.
                        S.L4_2.b(24576, 492, 0L, 0L, composer, onClick, e0.f_2.b(-675849836, new StopLabelContent(stopItem, 0), composer), null, z, false);
                        i = i2;
                    }
                } else {
                    composer.K();
                }
                unit = Unit.INSTANCE;
                break;
            default:
                W.o_2 composer2 = (W.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.x()) {
                    for (Object obj4 : (Iterable) this.widgetItems.getItems().items) {
                        int i4 = i + 1;
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        StopItem stopItem2 = (StopItem) obj4;
                        E.d_2 selection2 = this.stopSelection;
                        boolean z2 = i == selection2.j();
                        composer2.Q(-91679696);
                        u8.c_2 coroutineScope2 = this.scope;
                        boolean changed2 = composer2.h(coroutineScope2) | composer2.f(selection2) | composer2.d(i);
                        Object rememberedValue2 = composer2.G();
                        if (changed2 || rememberedValue2 == W.k_2.a) {
                            // Kind 1 makes a click launch ReloadRoutes instead of SyncStops.
                            rememberedValue2 = new WidgetDeferredAction(coroutineScope2, selection2, i, 1);
                            composer2.a0(rememberedValue2);
                        }
                        Function0 onClick2 = (Function0) rememberedValue2;
                        composer2.p(false);
                        S.L4_2.b(24576, 492, 0L, 0L, composer2, onClick2, e0.f_2.b(-901497565, new StopLabelContent(stopItem2, 1), composer2), null, z2, false);
                        i = i4;
                    }
                } else {
                    composer2.K();
                }
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
