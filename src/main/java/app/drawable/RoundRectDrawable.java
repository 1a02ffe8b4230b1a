/*
 * Draws a filled rounded rectangle, with an optional outline, sized from a RoundRectSpec. The
 * constructor fixes the paints, the fill corner radii and the stroke insets, and sets the bounds
 * to the spec's width and height. Each draw rebuilds the bounds field from getBounds, once inset
 * for the fill and again for the stroke.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A procedural rounded rectangle drawable with optional stroke.
 */
public final class RoundRectDrawable extends Drawable {

    public final RoundRectSpec spec;
    public final Paint fillPaint;
    public final Paint strokePaint;  // null if no stroke

    // Corner radii of the fill.
    public final float fillRadiusX;
    public final float fillRadiusY;

    public final RectF bounds;

    /**
     * Both stay 0 without a stroke; with one, the fill is inset by 1 pixel and the outline by half
     * its width.
     */
    public final float strokeHalfWidth;
    public final float strokeInset;

    public RoundRectDrawable(RoundRectSpec spec) {
        this.spec = spec;

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(spec.fillColor);

        // The stroke half-width is not set yet at this point, so nothing is subtracted.
        float fillRadiusX = spec.radius;
        float fillRadiusY = spec.radius;
        if (fillRadiusX >= spec.height / 2f) {
            fillRadiusX -= 0;
        }
        if (fillRadiusY >= spec.width / 2f) {
            fillRadiusY -= 0;
        }
        this.fillRadiusX = fillRadiusX;
        this.fillRadiusY = fillRadiusY;

        bounds = new RectF(0, 0, spec.width, spec.height);

        if (spec.strokeColor != null && spec.strokeWidth != null) {
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(spec.strokeColor);
            strokePaint.setStrokeWidth(spec.strokeWidth);
            strokeHalfWidth = spec.strokeWidth / 2f;
            strokeInset = 1;
        } else {
            strokePaint = null;
            strokeHalfWidth = 0f;
            strokeInset = 0f;
        }

        Rect rect = new Rect();
        // roundOut rounds outward, so a 40.5 by 20 spec yields bounds 0,0,41,20.
        bounds.roundOut(rect);
        setBounds(rect);
    }

    /**
     * Each call starts from the current getBounds, so insets do not add up across calls: inset 1
     * and then 2 on 0,0,40,20 leaves 2,2,38,18.
     */
    public void insetBoundsBy(float inset) {
        Rect b = getBounds();
        bounds.set(b.left + inset, b.top + inset, b.right - inset, b.bottom - inset);
    }

    @Override
    public void draw(Canvas canvas) {
        insetBoundsBy(strokeInset);
        RectF boundsf = bounds;
        canvas.drawRoundRect(boundsf, fillRadiusX, fillRadiusY, fillPaint);
        if (strokePaint != null) {
            // The stroke straddles its path, so with width 4 on bounds 0 to 40, the path at 2 to
            // 38 keeps the painted line within 0 to 40.
            insetBoundsBy(strokeHalfWidth);
            canvas.drawRoundRect(boundsf, spec.radius, spec.radius, strokePaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha level is ignored.
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Colorization is unsupported.
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public int getIntrinsicWidth() {
        // Truncates, so width 40.5 reports 40 while the bounds set above are 41 wide.
        return (int)spec.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return (int)spec.height;
    }
}
