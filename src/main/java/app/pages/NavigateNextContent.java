/*
 * Draws a right-pointing chevron icon, tinted with the current color scheme's content color, as a
 * scoped slot lambda. Each call first checks the changed flags and may skip the whole group.
 * Otherwise it takes the vector from a static cache, building and storing it on first use, and
 * hands it to the draw call together with a tint filter.
 */
package app.pages;

import lang.Unit;

import material.ColorScheme;
import material.LocalColors;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import foundation.ContentScope;

import functions.ScopedContentSlot;

import nexticons.NavigateNextCache;

import graphics.BlendFilters;
import graphics.ColorConversions;
import graphics.ColorFilterHolder;
import graphics.Colors;
import graphics.SolidBrush;

import images.ProgressIndicator;

import vector.CloseNode;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.LineToNode;
import vector.MoveToNode;
import vector.RelativeLineToNode;
import vector.VectorDefaults;

import runtime.Composer;

import ui.Modifier;

import java.util.ArrayList;

public final class NavigateNextContent implements ScopedContentSlot {
    public static final NavigateNextContent INSTANCE = new NavigateNextContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ImageVector imageVector;
        ContentScope contentScope = (ContentScope) obj;
        Composer composer = (Composer) obj2;
        // Mask 17 keeps bits 0 and 4. A value of 16 (bit 4 set, bit 0 clear) lets a skipping
        // composer skip the group: 16 & 17 = 16 skips, while 17 & 17 = 17 draws.
        if ((((Number) obj3).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The static cache is shared by every call. Once it is set, the builder below never runs
        // again.
        ImageVector imageVector2 = NavigateNextCache.icon;
        if (imageVector2 == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Outlined.NavigateNext", 24.0f, 24.0f, 24.0f, 24.0f, true, 96);
            int fillType = VectorDefaults.fillType;
            SolidBrush brush = new SolidBrush(Colors.BLACK);
            ArrayList arrayList = new ArrayList(32);
            // Traced: start (10.02,6), to (8.61,7.41), to (13.19,12), relative to (8.61,16.59), to
            // (10.02,18), relative to the tip (16.02,12), relative back to (10.02,6), then close.
            arrayList.add(new MoveToNode(10.02f, 6.0f));
            arrayList.add(new LineToNode(8.61f, 7.41f));
            arrayList.add(new LineToNode(13.19f, 12.0f));
            arrayList.add(new RelativeLineToNode(-4.58f, 4.59f));
            arrayList.add(new LineToNode(10.02f, 18.0f));
            arrayList.add(new RelativeLineToNode(6.0f, -6.0f));
            arrayList.add(new RelativeLineToNode(-6.0f, -6.0f));
            arrayList.add(CloseNode.INSTANCE);
            ImageVectorBuilder.addPath(builder, arrayList, 0, brush, null, 1.0f, 0, 2, 1.0f);
            ImageVector built = builder.build();
            NavigateNextCache.icon = built;
            imageVector = built;
        } else {
            imageVector = imageVector2;
        }
        Modifier iconModifier = RouteUiKt.iconModifier;
        // The tint is read from the color scheme at draw time, so a theme change recolors the icon
        // without rebuilding the cached vector.
        long color = ((ColorScheme) composer.consume(LocalColors.colorScheme)).contentColor;
        // Tint filter: blend-mode filter on API 29+, PorterDuff filter below
        ProgressIndicator.draw(imageVector, iconModifier,
                new ColorFilterHolder(color, 5,
                        Build.VERSION.SDK_INT >= 29 ? BlendFilters.INSTANCE.create(color, 5) : new PorterDuffColorFilter(ColorConversions.toArgb(color), ColorConversions.toPorterDuffMode(5))),
                composer, 432, 56);
        return Unit.INSTANCE;
    }
}
