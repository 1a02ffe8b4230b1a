/*
 * Fills its bounds with a gradient from GradientShaders, built from an origin, a start, an end and
 * a colour array. As in ShaderDrawable, the shader and the draw rectangle are refreshed on each
 * bounds change, and alpha goes on the paint and triggers a redraw.
 */
package app.drawable;

import app.ui.compose.AppUtils;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import brush.BrushSpec;
import gradient.GradientShaders;

public final class TextDefaults extends Drawable {

    public static final int DEFAULT_STYLE = 0;

    public final int[] colors;
    /**
     * origin may be a FixedPosition or a RadialExtent, and start and end a FixedLength or a
     * RelativeLength, since those are the BrushSpec and AppUtils types here.
     */
    public final BrushSpec origin;
    public final AppUtils start;
    public final AppUtils end;
    public final Paint paint;
    public final RectF bounds;

    public TextDefaults(BrushSpec origin, AppUtils start, AppUtils end, int[] colors) {
        this.origin = origin;
        this.start = start;
        this.end = end;
        this.colors = colors;
        paint = new Paint();
        bounds = new RectF();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        paint.setShader(
                GradientShaders.createShader(
                        origin, start, end, colors,
                        bounds.width(), bounds.height()
                )
        );
        // The parameter shadows the field, so this.bounds is needed to reach the RectF that draw
        // uses.
        this.bounds.set(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(bounds, paint);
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
