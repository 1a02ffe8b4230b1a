/*
 * Provides two row-scoped slot contents for the permission screens, chosen by each static
 * singleton's variant. Variant 0 shows an alternative dialog message; any other variant shows a
 * forward-arrow icon followed by an action label. The arrow vector is built on first use and kept
 * in a static cache, so later calls reuse it. Both paths skip the group when the changed flags
 * allow and return Unit.
 */
package app.permission;

import layout.RowScope;

import paths.PathBuilder;

import lang.Unit;

import material.IconKt;
import material.TextKt;

import runtime.Composer;

import app.dispatch3.DisplayUtils;

import forwardicons.ArrowForwardCache;

import functions.ScopedContentSlot;

import ui.ModifierCompanion;

import graphics.Colors;
import graphics.SolidBrush;

import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.VectorDefaults;

public final class ArrowForwardContent implements ScopedContentSlot {
    public static final ArrowForwardContent plainContent = new ArrowForwardContent(0);
    public static final ArrowForwardContent settingsContent = new ArrowForwardContent(1);
    public final int variant;

    public ArrowForwardContent(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ImageVector plainIcon;
        Object unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Object rowScope = obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // Bits 0 and 4 (mask 17): a value of 16 with a skipping composer skips, while 17
                // or 0 draws.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    TextKt.Text(DisplayUtils.getString(com.stopwatch.arrivals.R.string.perm_dialog_message_alt, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                }
            default:
                Object rowScope2 = obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    // Shared static cache, null only until the first build stores its result.
                    ImageVector cachedIcon = ArrowForwardCache.icon;
                    if (cachedIcon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Outlined.ArrowForward", 24.0f, 24.0f, 24.0f, 24.0f, true, 96);
                        int fillType = VectorDefaults.fillType;
                        PathBuilder pathBuilder = new PathBuilder(3);
                        // Traced: (12,4), relative to (10.59,5.41), to (16.17,11), across to
                        // (4,11), down to (4,13), across to (16.17,13), relative to (10.59,18.59),
                        // to (12,20), relative to the tip (20,12), relative back to (12,4), close.
                        pathBuilder.moveTo(12.0f, 4.0f);
                        pathBuilder.lineToRelative(-1.41f, 1.41f);
                        pathBuilder.lineTo(16.17f, 11.0f);
                        pathBuilder.horizontalLineTo(4.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(12.17f);
                        pathBuilder.lineToRelative(-5.58f, 5.59f);
                        pathBuilder.lineTo(12.0f, 20.0f);
                        pathBuilder.lineToRelative(8.0f, -8.0f);
                        pathBuilder.lineToRelative(-8.0f, -8.0f);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, 0, new SolidBrush(Colors.BLACK), null, 1.0f, 0, 2, 1.0f);
                        plainIcon = builder.build();
                        ArrowForwardCache.icon = plainIcon;
                    } else {
                        plainIcon = cachedIcon;
                    }
                    IconKt.Icon(plainIcon, null, null, 0L, composer2, 48, 12);
                    // The label follows the icon in the row. Only this Text gets a modifier, built
                    // from ModifierCompanion, and it passes flag 48 where variant 0 passes 0.
                    TextKt.Text(DisplayUtils.getString(com.stopwatch.arrivals.R.string.perm_dialog_action, composer2), androidx.compose.foundation.layout.a_2.n(ModifierCompanion.INSTANCE, 8, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer2, 48, 0, 131068);
                    break;
                }
        }
        return unit;
    }
}
