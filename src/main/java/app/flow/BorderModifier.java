/*
 * Turns a Modifier into one that draws BorderDrawScope's connector, inside composition. It reads
 * two colours from the LocalColors composition local and remembers a BorderDrawScope built from
 * the five constructor fields plus those colours. It then passes the modifier and that drawer to
 * androidx.compose.ui.draw.a_2.a and returns the result. The remembered drawer is reused across
 * recompositions until one of its seven inputs changes.
 */
package app.flow;

import functions.Function3;
import functions.SuspendFunction1;
import material.ColorScheme;
import material.LocalColors;
import runtime.Composer;
import runtime.SlotMarkers;
import androidx.compose.ui.Modifier;

public final class BorderModifier implements Function3 {

    public final float radius;
    public final float borderWidth;
    public final boolean drawTop;
    public final boolean drawBottom;
    public final float offset;

    public BorderModifier(
        float radius,
        float borderWidth,
        boolean drawTop,
        boolean drawBottom,
        float offset
    ) {
        this.radius = radius;
        this.borderWidth = borderWidth;
        this.drawTop = drawTop;
        this.drawBottom = drawBottom;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object intValue) {
        var resolveColor = intValue;
        Modifier effect = (Modifier) modifier;

        ((Number) resolveColor).intValue();
        var resolved = (Composer) composer;

        // This outer group is closed by the second endGroup, after the inner group, so the start
        // and end calls must stay paired and nested in this order.
        resolved.startReplaceGroup(-862713486);

        var locals = LocalColors.colors;
        // mainColor becomes the drawer's topColor, used for both line segments and the disc fill;
        // accentColor becomes its bottomColor, used for the circle outline.
        var mainColor = ((ColorScheme) resolved.consume(locals)).mainColor;
        var actualColor = ((ColorScheme) resolved.consume(locals)).accentColor;

        resolved.startReplaceGroup(-520461924);
        // The bitwise | makes every changed call run on each pass, so all seven inputs are
        // compared and recorded even after an earlier one reports a change; || would skip the
        // later ones.
        boolean changed = resolved.changedFloat(this.radius)
            | resolved.changedFloat(this.borderWidth)
            | resolved.changedBoolean(this.drawTop)
            | resolved.changedLong(mainColor)
            | resolved.changedBoolean(this.drawBottom)
            | resolved.changedFloat(this.offset)
            | resolved.changedLong(actualColor);

        var drawer = resolved.rememberedValue();
        // The drawer is rebuilt when any input changed, or on first composition, when the slot
        // still holds SlotMarkers.EMPTY.
        if (changed || ((drawer) == SlotMarkers.EMPTY)) {
            var radius = this.borderWidth;
            var borderWidth = this.drawTop;
            var topColor = this.radius;
            var bottomColor = this.drawBottom;
            var radius1 = this.offset;

            // Despite the local names, the arguments reach the constructor in its own order:
            // radius, borderWidth, drawTop, mainColor, drawBottom, offset, accentColor.
            drawer = new BorderDrawScope(
                topColor,
                radius,
                borderWidth,
                mainColor,
                bottomColor,
                radius1,
                actualColor
            );
            resolved.updateRememberedValue(drawer);
        }
        resolveColor = drawer;
        resolved.endGroup(false);
        Modifier result = androidx.compose.ui.draw.a_2.a(effect, (SuspendFunction1) resolveColor);

        resolved.endGroup(false);

        return result;
    }
}
