/*
 * Draws a vertical connector with a dot at its middle. Given a DrawScope, it converts its size
 * fields to pixels with toPx and draws up to two line segments along x = radius: one from the top
 * edge to the scope's centre y, and one from there to the bottom edge. It then draws a filled
 * circle centred at (radius, centre y) and outlines it. Every value comes from the constructor
 * fields, so each instance is a fixed drawing command, which BorderModifier creates and remembers.
 */
package app.flow;

import canvas.DrawHelpers;
import core.Unit;
import draw.DrawScope;
import draw.Fill;
import draw.Stroke;
import functions.SuspendFunction1;
import geometry.Offsets;
import measure.PointerEvent;
import measure.SizeValues;

public final class BorderDrawScope implements SuspendFunction1 {

    public final float radius;
    public final float borderWidth;
    public final boolean drawTop;
    public final long topColor;
    public final boolean drawBottom;
    public final float offset;
    public final long bottomColor;

    public BorderDrawScope(
        float radius,
        float borderWidth,
        boolean drawTop,
        long topColor,
        boolean drawBottom,
        float offset,
        long bottomColor
    ) {
        this.radius = radius;
        this.borderWidth = borderWidth;
        this.drawTop = drawTop;
        this.topColor = topColor;
        this.drawBottom = drawBottom;
        this.offset = offset;
        this.bottomColor = bottomColor;
    }

    @Override
    public final Object invoke(Object drawScope) {
        float radius = this.radius;

        DrawScope scope = (DrawScope) drawScope;
        var radiusPx = scope.toPx(radius);
        var borderWidthPx = scope.toPx(this.borderWidth);

        boolean drawTop = this.drawTop;
        var topColor = this.topColor;
        // The upper segment is drawn only when drawTop is false. For example, if radius converts
        // to 16px and the centre's y is 50, the line runs from (16, 0) to (16, 50).
        if (!drawTop) {
            // draw top border
            scope.drawLine(
                topColor,
                Offsets.pack(radiusPx, 0f),
                Offsets.pack(radiusPx, PointerEvent.getY(scope.getCenter())),
                borderWidthPx,
                3
            );
        }

        boolean drawBottom = this.drawBottom;
        // The lower segment follows the same rule with drawBottom, and it also uses topColor;
        // bottomColor is used only for the circle's outline.
        if (!drawBottom) {
            scope.drawLine(
                topColor,
                Offsets.pack(radiusPx, PointerEvent.getY(scope.getCenter())),
                Offsets.pack(radiusPx, SizeValues.getHeight(scope.getSize())),
                borderWidthPx,
                3
            );
        }

        // The converted offset is passed to both drawCircle calls along with the shared centre.
        // The radius is converted again here and gives the same x as radiusPx.
        var down = scope.toPx(this.offset);
        var radius1 = scope.toPx(radius);
        var center = Offsets.pack(radius1, PointerEvent.getY(scope.getCenter()));

        long bottomColor = this.bottomColor;

        // The fill is drawn first and the stroke second, so the bottomColor outline lies on top of
        // the topColor disc.
        DrawHelpers.drawCircle(scope, topColor, down, center, Fill.INSTANCE, 0, 104);

        var stroke = new Stroke(0, 0, scope.toPx(1), 0f, 30);
        DrawHelpers.drawCircle(scope, bottomColor, down, center, stroke, 0, 104);

        return Unit.INSTANCE;
    }
}
