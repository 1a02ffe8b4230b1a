/*
 * Draws a filled circle, with an optional outline, sized from a CircleSpec. The constructor builds
 * the paints once and sets the bounds to a square twice the radius wide. draw then centres the
 * circle in whatever bounds are current, always at spec.radius, and reuses the bounds field as
 * scratch space.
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
 * A procedural circle drawable with optional stroke.
 */
public final class CircleDrawable extends Drawable {

    public final CircleSpec spec;
    public final Paint fillPaint;
    public final Paint strokePaint;  // null if no stroke
    public final RectF bounds;

    public CircleDrawable(CircleSpec spec) {
        this.spec = spec;

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(spec.fillColor);

        // A stroke paint exists only when both strokeColor and strokeWidth are non-null; if either
        // is missing, only the fill is drawn.
        if (spec.strokeColor != null && spec.strokeWidth != null) {
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(spec.strokeColor);
            strokePaint.setStrokeWidth(spec.strokeWidth);
        } else {
            strokePaint = null;
        }

        bounds = new RectF(0, 0, spec.radius * 2, spec.radius * 2);
        Rect rect = new Rect();
        // roundOut widens to whole pixels: radius 10.3 gives a 20.6 float square and a 0,0,21,21
        // Rect.
        bounds.roundOut(rect);
        setBounds(rect);
    }

    @Override
    public void draw(Canvas canvas) {
        // The fill colour is read from spec again on each draw, so the paint follows
        // spec.fillColor as it is at draw time.
        fillPaint.setColor(spec.fillColor);
        RectF b = bounds;
        b.set(getBounds());
        canvas.drawCircle(b.centerX(), b.centerY(), spec.radius, fillPaint);
        if (strokePaint != null) {
            // A STROKE paint straddles its path, so the outline lies half inside and half outside
            // spec.radius.
            canvas.drawCircle(b.centerX(), b.centerY(), spec.radius, strokePaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // unsupported
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // unsupported
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public int getIntrinsicWidth() {
        // The cast applies before the doubling, so radius 10.3 gives 10 * 2 = 20.
        return (int)spec.radius * 2;
    }

    @Override
    public int getIntrinsicHeight() {
        return (int)spec.radius * 2;
    }
}
