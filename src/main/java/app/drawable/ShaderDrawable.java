/*
 * Fills its bounds with a radial shader built from a radius and a colour array. The shader and the
 * draw rectangle are rebuilt on each bounds change, so before the first change, draw paints an
 * empty rectangle with a paint that has no shader.
 */
package app.drawable;

import radial.RadialShaders;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class ShaderDrawable extends Drawable {

    public static final int DEFAULT_STYLE = 0;

    public final int[] colors;
    public final Paint paint;
    public final float radius;
    public final RectF rect;

    public ShaderDrawable(float radius, int[] colors) {
        this.radius = radius;
        this.colors = colors;
        this.paint = new Paint();
        this.rect = new RectF();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The shader gets only the bounds' width and height, not their offset, while rect takes
        // the full bounds.
        paint.setShader(RadialShaders.createRadial(radius, colors, bounds.width(), bounds.height()));
        rect.set(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(rect, paint);
    }

    @Override
    public int getOpacity() {
        return paint.getAlpha();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }
}
