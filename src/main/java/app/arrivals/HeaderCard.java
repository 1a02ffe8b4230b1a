/*
 * Draws a themed card surface. It first decides whether the call can be skipped. If not, it
 * resolves background, content color, elevation and shape either from the theme or from the
 * caller, then hands content to SurfaceKt.Surface wrapped in an H3.SurfaceContentLambda that
 * carries the resolved shape. After the restart group closes, it stores a HeaderCardLambda holding
 * the resolved values, so a later restart redraws with them.
 */
package app.arrivals;

import app.layout.CardShape;
import app.layout.Dividers;
import app.layout.FocusActions;
import app.layout.ViewStore;

import S.ColorScheme;
import S.Dimens;
import S.LocalColors;
import S.SurfaceKt;

import java.util.WeakHashMap;

public abstract class HeaderCard {

    public static final void renderHeaderCard(
            i0.Modifier modifier,
            long background,
            long contentColor,
            float elevation,
            CardShape shape,
            e0.ComposableLambda content,
            W.Composer composer,
            int changed
    ) {
        CardShape shape2;
        long contentColor2;
        long background2;
        float resolvedElevation;
        composer.startRestartGroup(2016747587);
        // OR-ing 0x2490 marks the background, contentColor, elevation and shape slots as
        // unchanged, so the 74899 mask in effect tests only bit 0 plus the modifier and content
        // slots. For example, changed = 0x10002 becomes 0x12492 = 74898 and skips if the composer
        // allows it.
        if (((changed | 0x2490) & 74899) == 74898 && composer.canSkip()) {
            shape2 = shape;
            composer.skipToEnd();
            resolvedElevation = elevation;
            background2 = background;
            contentColor2 = contentColor;
        } else {
            float elevation2 = elevation;
            composer.beginDefaults();
            // defaults are only recomputed when the caller did not provide them
            if ((changed & 1) == 0 || composer.defaultsInvalid()) {
                float defaultElevation = Dimens.elevation;
                float baseLevel = V.Metrics.level;
                // In this branch the caller's background, contentColor, elevation and shape are
                // all replaced. Background comes from LocalColors.colorAt, content color is
                // derived from it through the current ColorScheme, elevation is Dimens.elevation,
                // and the shape is a new CardShape built from the current ViewStore's shapes.
                background2 = LocalColors.colorAt(37, composer);
                ColorScheme colorScheme = (ColorScheme) composer.consume(LocalColors.current);
                contentColor2 = LocalColors.contentOf(colorScheme, background2);
                resolvedElevation = Dimens.elevation;
                WeakHashMap views = ViewStore.views;
                ViewStore store = FocusActions.current(composer);
                int defaultFlags = Dividers.defaultFlags;
                shape2 = new CardShape(store.shapes, defaultFlags | 32);
            }
            else {
                // Caller-supplied values: skipToEnd inside the defaults block passes over the
                // stored defaults, and the parameters are used as given.
                composer.skipToEnd();
                background2 = background;
                contentColor2 = contentColor;
                shape2 = shape;
                resolvedElevation = elevation2;
            }
            composer.endDefaults();
            e0.ComposableLambda composableLambda = content;
            H3.SurfaceContentLambda component6 = new H3.SurfaceContentLambda(3, shape2, composableLambda);
            // Surface receives resolvedElevation and 0.0F as its two float arguments. The shape
            // reaches the content only through SurfaceContentLambda.
            SurfaceKt.Surface(modifier, null, background2, contentColor2, resolvedElevation, 0.0F, e0.ComposableLambdas.create(-560006306, component6, composer), composer, 12582918, 98);
        }
        W.ScopeUpdate scope = composer.endRestartGroup();
        // endRestartGroup returns null when this call cannot be restarted. Otherwise the block
        // captures the resolved values rather than the raw arguments.
        if (scope != null) {
            HeaderCardLambda component5 = new HeaderCardLambda(modifier, background2, contentColor2, resolvedElevation, shape2, content, changed);
            scope.block = component5;
        }
    }
}
