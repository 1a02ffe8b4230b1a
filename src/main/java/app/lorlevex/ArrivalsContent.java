/*
 * Supplies the composable body for one PinState. Kind 0 reads the current title and passes it to
 * m5_2.b. Any other kind reads the pinned flag and passes either Alignments.getBookmarkIcon() or
 * y0.c_2.H() to u2_2.a. Both branches first test the changed flags against the composer and call
 * K() instead of emitting when that test passes.
 */
package app.lorlevex;

import S.m5_2;
import S.u2_2;
import app.transit3.Alignments;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content bound to a {@link PinState}: kind 0 shows the title,
 * any other kind shows the pin icon.
 */
public final class ArrivalsContent implements Function2
{
    public final int kind;
    public final PinState stopState;

    public ArrivalsContent(PinState stopState, int kind)
    {
        this.kind = kind;
        this.stopState = stopState;
    }

    @Override
    public final Object invoke(Object composer, Object changed)
    {
        switch (kind) {
            case 0: {
                W.o_2 currentComposer = (W.o_2) composer;
                // The low two bits of changed must equal binary 10 and x() must return true. For
                // example, changed 6 gives 6 & 3 = 2 and may take K(), while changed 1 gives 1 and
                // always emits.
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer.x()) {
                    currentComposer.K();
                } else {
                    String title = (String) stopState.title.getValue();
                    m5_2.b(title,
                            null, 0L, 0L, 0L, null, 0L, 2, false, 2, 0, null, currentComposer, 0, 3120, 120830);
                }
                return Unit.INSTANCE;
            }
            default: {
                W.o_2 currentComposer = (W.o_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer.x()) {
                    currentComposer.K();
                } else {
                    // When pinned is true, Alignments.getBookmarkIcon() is chosen; when it is
                    // false, which is the initial value PinState sets, y0.c_2.H() is chosen.
                    boolean isPinned = ((Boolean) stopState.pinned.getValue()).booleanValue();
                    u2_2.a(isPinned ? Alignments.getBookmarkIcon() : y0.c_2.H(),
                            null,
                            null,
                            0L, currentComposer, 48, 12);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
