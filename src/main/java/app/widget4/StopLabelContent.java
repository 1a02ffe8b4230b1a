/*
 * Shows one stop's label: it formats stop.label with UiHelpers.formatPeriod using the composer and
 * passes the string to S.m5_2.b with default arguments. Both variants run identical code. When
 * flags & 3 equals 2 and composer.x() returns true, composer.K() runs instead and no text is
 * emitted.
 */
package app.widget4;

import app.flow.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StopLabelContent implements Function2 {
    /**
     * StopListContent passes 0 from its first branch and 1 from its second. The output is the same
     * either way.
     */
    public final int variant;
    public final StopItem stop;

    public StopLabelContent(StopItem stopItem, int i) {
        this.variant = i;
        this.stop = stopItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                W.o_2 composer = (W.o_2) obj;
                // Flags 6 give 6 & 3 = 2, so the text can be skipped. Flags 5 give 1, and the text
                // is always emitted.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.x()) {
                    String formatPeriod = UiHelpers.formatPeriod(this.stop.label, composer);
                    S.m5_2.b(formatPeriod, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.K();
                }
                break;
            default:
                W.o_2 composer2 = (W.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.x()) {
                    String formatPeriod2 = UiHelpers.formatPeriod(this.stop.label, composer2);
                    S.m5_2.b(formatPeriod2, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                } else {
                    composer2.K();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
