/*
 * Draws an optional NinePatch stretched to the drawable's size, using a caller-set patch and a
 * shared filtering paint that carries the alpha.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class PatchDrawable extends Drawable {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public NinePatch patch;
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int insetBottom;

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Redraws after a resize so the patch is stretched to the new size.
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        NinePatch patch = this.patch;
        if (patch != null) {
            Rect bounds = getBounds();
            // The target starts at 0,0, not at bounds.left and bounds.top: bounds 10,5,110,55 give
            // a 100 by 50 target at the origin.
            Rect dst = new Rect(0, 0, bounds.width(), bounds.height());
            patch.draw(canvas, dst, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // unsupported
    }

    @Override
    public int getOpacity() {
        // Returns the paint's alpha, 0 to 255, as the opacity value.
        return paint.getAlpha();
    }
}
