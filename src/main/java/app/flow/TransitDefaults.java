/*
 * Maps each of the three TransportType ordinals to its visual styling: a container color and an
 * on-container color, both read from the current AppColorScheme through the composer, plus a
 * drawable resource id, a vector icon and a corner shape. Only ordinals 0, 1 and 2 are handled.
 * Any other ordinal throws, through ComposeErrors.illegalState in the two color lookups and
 * through UnmatchedCaseException in the rest. The static initializer builds the three shapes once,
 * and every caller shares them. The icons for ordinals 1 and 2 are built on first request and kept
 * in static fields of other classes; ordinal 0's icon comes from AppUtils.
 */
package app.flow;

import app.layout.ComposeErrors;
import app.runtime.Composer;
import app.theme.AppColorScheme;
import app.theme.AppThemeLocals;
import app.timetable.model.TransportType;
import app.ui.cache.IconCache;
import app.ui.compose.AppUtils;
import app.ui.graphics.ColorUtils;
import app.ui.graphics.PinSessionState;
import app.ui.graphics.SolidColor;
import app.ui.layout.Alignment;
import app.ui.layout.ClosePath;
import app.ui.layout.HorizontalTo;
import app.ui.layout.ImageVectorBuilder;
import app.ui.layout.ImageVectorDefaults;
import app.ui.layout.MoveTo;
import app.ui.layout.RelativeCurveTo;
import app.ui.layout.RelativeHorizontalTo;
import app.ui.layout.RelativeLineTo;
import app.ui.layout.RelativeVerticalTo;
import app.ui.layout.VerticalTo;
import app.ui.lifecycle.UnmatchedCaseException;
import app.ui.shape.CornerSize;
import app.ui.shape.CutCornerShape;
import app.ui.shape.RoundedCornerShape;
import app.ui.shape.Shape;
import app.ui.shape.Shapes;
import app.ui.vector.PathBuilder;
import app.dispatch3.DisplayUtils;

import java.util.ArrayList;

public abstract class TransitDefaults {
    /**
     * Shape returned for ordinal 0: rounded, with the same CornerSize(50) on all four corners.
     */
    public static final RoundedCornerShape largeShape;
    /**
     * Shape returned for ordinal 1: cut corners instead of rounded ones, each CornerSize(25).
     */
    public static final CutCornerShape smallShape;
    /**
     * Shape returned for ordinal 2: rounded, each corner CornerSize(30).
     */
    public static final RoundedCornerShape mediumShape;

    static {
        RoundedCornerShape defaultShape = Shapes.defaultShapes;
        // One CornerSize instance is passed as all four corner arguments, so every corner of a
        // shape is the same.
        CornerSize cornerSize = new CornerSize(50);
        largeShape = new RoundedCornerShape(cornerSize, cornerSize, cornerSize, cornerSize);
        CornerSize cornerSize2 = new CornerSize(25);
        smallShape = new CutCornerShape(cornerSize2, cornerSize2, cornerSize2, cornerSize2);
        CornerSize cornerSize3 = new CornerSize(30);
        mediumShape = new RoundedCornerShape(cornerSize3, cornerSize3, cornerSize3, cornerSize3);
    }


    /**
     * Returns the scheme's container color for the transport type as a long. It takes the
     * AppColorScheme that composer.consume yields for AppThemeLocals.colorScheme.
     */
    public static final long getSpacingValue(TransportType transportType, Composer composer) {
        // The branch depends on the ordinal, so the order of TransportType's constants decides the
        // color: by the scheme fields read, 0 is bus, 1 is route taxi and 2 is trolley.
        int ordinal = transportType.ordinal();
        long color;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    // Each branch opens and closes its own replaceable group with a distinct key
                    // around the consume call. This keeps the composer's groups balanced whichever
                    // branch runs.
                    composer.startReplaceableGroup(1700008836);
                    color = ((AppColorScheme) composer.consume(AppThemeLocals.colorScheme)).transportTrolleyContainer;
                    composer.endReplaceableGroup(false);
                } else {
                    // An ordinal outside 0 to 2 ends here, and the exception built by
                    // ComposeErrors.illegalState is thrown.
                    throw ComposeErrors.illegalState(composer, 1700001805, false);
                }
            } else {
                composer.startReplaceableGroup(1700006118);
                color = ((AppColorScheme) composer.consume(AppThemeLocals.colorScheme)).transportRouteTaxiContainer;
                composer.endReplaceableGroup(false);
            }
        } else {
            composer.startReplaceableGroup(1700003616);
            color = ((AppColorScheme) composer.consume(AppThemeLocals.colorScheme)).transportBusContainer;
            composer.endReplaceableGroup(false);
        }
        return color;
    }

    /**
     * Picks one fixed resource id per ordinal. It takes no composer, so unlike the color lookups
     * it can be called outside composition.
     */
    public static final int getIconResId(TransportType transportType) {
        int ordinal = transportType.ordinal();
        if (ordinal == 0) {
            return 2131624001;
        }
        if (ordinal == 1) {
            return 2131624245;
        }
        if (ordinal != 2) {
            // Any ordinal beyond 2 throws, so a new TransportType constant needs a branch here and
            // in every other mapping in this class.
            throw new UnmatchedCaseException();
        }
        return 2131624308;
    }

    /**
     * Ordinal 0 delegates to AppUtils. For ordinals 1 and 2 the method checks a static cache field
     * first and builds the icon only while that field is null.
     */
    public static final Alignment getTransportIcon(TransportType transportType) {
        Alignment icon;
        int ordinal = transportType.ordinal();
        if (ordinal == 0) {
            return AppUtils.getDirectionsBusIcon();
        }
        if (ordinal == 1) {
            // When the cached shuttle icon is non-null, control skips the builder and returns it
            // at the end of the method.
            icon = DisplayUtils.airportShuttleIcon;
            // Built once, then cached
            if (icon == null) {
                // All four dimensions are 24, so the path coordinates below lie in a 0 to 24
                // space.
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Outlined.AirportShuttle", 24.0f, 24.0f, 24.0f, 24.0f, false, 96);
                int defaultTint = ImageVectorDefaults.tintColor;
                // The whole shuttle is one path filled with this single color.
                SolidColor solidColor = new SolidColor(PinSessionState.black);
                PathBuilder pathBuilder = new PathBuilder(3);
                // First subpath, the outline: it runs left along the top, down the left side,
                // along the bottom with two radius-3 arches centred at x 6 and x 18, then up the
                // right side and a 6 by 6 diagonal back to the start.
                pathBuilder.moveTo(17.0f, 5.0f);
                pathBuilder.lineTo(3.0f, 5.0f);
                // Relative commands continue from the current point, so reordering or removing any
                // one of them shifts every later point.
                pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.89f, -2.0f, 2.0f);
                pathBuilder.verticalLineToRelative(9.0f);
                pathBuilder.horizontalLineToRelative(2.0f);
                pathBuilder.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
                pathBuilder.reflectiveCurveToRelative(3.0f, -1.34f, 3.0f, -3.0f);
                pathBuilder.horizontalLineToRelative(6.0f);
                pathBuilder.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
                pathBuilder.reflectiveCurveToRelative(3.0f, -1.34f, 3.0f, -3.0f);
                pathBuilder.horizontalLineToRelative(2.0f);
                pathBuilder.verticalLineToRelative(-5.0f);
                pathBuilder.lineToRelative(-6.0f, -6.0f);
                pathBuilder.close();
                // The next three closed regions span y 7 to 10: a slanted piece starting at x 15,
                // and 4 by 3 rectangles at x 9 and x 3.
                pathBuilder.moveTo(15.0f, 7.0f);
                pathBuilder.horizontalLineToRelative(1.0f);
                pathBuilder.lineToRelative(3.0f, 3.0f);
                pathBuilder.horizontalLineToRelative(-4.0f);
                pathBuilder.lineTo(15.0f, 7.0f);
                pathBuilder.close();
                pathBuilder.moveTo(9.0f, 7.0f);
                pathBuilder.horizontalLineToRelative(4.0f);
                pathBuilder.verticalLineToRelative(3.0f);
                pathBuilder.lineTo(9.0f, 10.0f);
                pathBuilder.lineTo(9.0f, 7.0f);
                pathBuilder.close();
                pathBuilder.moveTo(3.0f, 7.0f);
                pathBuilder.horizontalLineToRelative(4.0f);
                pathBuilder.verticalLineToRelative(3.0f);
                pathBuilder.lineTo(3.0f, 10.0f);
                pathBuilder.lineTo(3.0f, 7.0f);
                pathBuilder.close();
                // Two circles of radius 1.25 centred at (6, 16) and (18, 16), each drawn as four
                // quarter curves. Their centres match the arch centres of the outline.
                pathBuilder.moveTo(6.0f, 17.25f);
                pathBuilder.curveToRelative(-0.69f, 0.0f, -1.25f, -0.56f, -1.25f, -1.25f);
                pathBuilder.reflectiveCurveToRelative(0.56f, -1.25f, 1.25f, -1.25f);
                pathBuilder.reflectiveCurveToRelative(1.25f, 0.56f, 1.25f, 1.25f);
                pathBuilder.reflectiveCurveToRelative(-0.56f, 1.25f, -1.25f, 1.25f);
                pathBuilder.close();
                pathBuilder.moveTo(18.0f, 17.25f);
                pathBuilder.curveToRelative(-0.69f, 0.0f, -1.25f, -0.56f, -1.25f, -1.25f);
                pathBuilder.reflectiveCurveToRelative(0.56f, -1.25f, 1.25f, -1.25f);
                pathBuilder.reflectiveCurveToRelative(1.25f, 0.56f, 1.25f, 1.25f);
                pathBuilder.reflectiveCurveToRelative(-0.56f, 1.25f, -1.25f, 1.25f);
                pathBuilder.close();
                // Last subpath: a band from y 12 to 14 across x 3 to 21, with its lower edge
                // curving up to y 13 around each wheel.
                pathBuilder.moveTo(21.0f, 14.0f);
                pathBuilder.horizontalLineToRelative(-0.78f);
                pathBuilder.curveToRelative(-0.55f, -0.61f, -1.34f, -1.0f, -2.22f, -1.0f);
                pathBuilder.reflectiveCurveToRelative(-1.67f, 0.39f, -2.22f, 1.0f);
                pathBuilder.lineTo(8.22f, 14.0f);
                pathBuilder.curveToRelative(-0.55f, -0.61f, -1.33f, -1.0f, -2.22f, -1.0f);
                pathBuilder.reflectiveCurveToRelative(-1.67f, 0.39f, -2.22f, 1.0f);
                pathBuilder.lineTo(3.0f, 14.0f);
                pathBuilder.verticalLineToRelative(-2.0f);
                pathBuilder.horizontalLineToRelative(18.0f);
                pathBuilder.verticalLineToRelative(2.0f);
                pathBuilder.close();
                ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, solidColor, null, 1.0f, 0, 2, 1.0f);
                Alignment build = imageVectorBuilder.build();
                // Stores the icon before returning, so the next call takes the cached branch.
                DisplayUtils.airportShuttleIcon = build;
                return build;
            }
        } else {
            if (ordinal != 2) {
                // Ordinals other than 0, 1 and 2 throw before any cache is read.
                throw new UnmatchedCaseException();
            }
            // The trolleybus icon is cached in IconCache, and the same null check decides whether
            // to build it.
            icon = IconCache.trolleybus;
            // Built once, then cached
            if (icon == null) {
                float f = 32.0f;
                // This icon uses a 32 by 32 space and is made of eight separate paths, each added
                // with its own pair of SolidColor objects.
                ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("Trolleybus", f, f, 32.0f, 32.0f, false, 224);
                // Every path gets a fresh pair built from the same two values, an int 0 and the
                // long constant.
                SolidColor solidColor2 = new SolidColor(ColorUtils.fromInt(0));
                SolidColor solidColor3 = new SolidColor(ColorUtils.fromLong(4278190080L));
                ArrayList arrayList = new ArrayList(32);
                // The first two paths are identical rounded shapes below the body, from y 27 down
                // to y 31, at x 8 to 12 and x 20 to 24.
                arrayList.add(new MoveTo(12.0f, 27.0f));
                arrayList.add(new HorizontalTo(8.0f));
                arrayList.add(new RelativeVerticalTo(2.0f));
                arrayList.add(new RelativeCurveTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f));
                arrayList.add(new RelativeHorizontalTo(0.0f));
                arrayList.add(new RelativeCurveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f));
                arrayList.add(new VerticalTo(27.0f));
                arrayList.add(ClosePath.INSTANCE);
                ImageVectorBuilder.addPath(imageVectorBuilder2, arrayList, 0, solidColor2, solidColor3, 2.0f, 1, 1, 4.0f);
                SolidColor solidColor4 = new SolidColor(ColorUtils.fromInt(0));
                SolidColor solidColor5 = new SolidColor(ColorUtils.fromLong(4278190080L));
                ArrayList arrayList2 = new ArrayList(32);
                arrayList2.add(new MoveTo(24.0f, 27.0f));
                arrayList2.add(new RelativeHorizontalTo(-4.0f));
                arrayList2.add(new RelativeVerticalTo(2.0f));
                arrayList2.add(new RelativeCurveTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f));
                arrayList2.add(new RelativeHorizontalTo(0.0f));
                arrayList2.add(new RelativeCurveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f));
                arrayList2.add(new VerticalTo(27.0f));
                arrayList2.add(ClosePath.INSTANCE);
                ImageVectorBuilder.addPath(imageVectorBuilder2, arrayList2, 0, solidColor4, solidColor5, 2.0f, 1, 1, 4.0f);
                SolidColor solidColor6 = new SolidColor(ColorUtils.fromInt(0));
                SolidColor solidColor7 = new SolidColor(ColorUtils.fromLong(4278190080L));
                PathBuilder pathBuilder2 = new PathBuilder(3);
                // Body outline from x 7 to 25 and y 6 to 27, with radius-4 top corners and
                // radius-2 bottom corners. Its bottom edge at y 27 meets the two shapes above.
                pathBuilder2.moveTo(23.0f, 27.0f);
                pathBuilder2.horizontalLineTo(9.0f);
                pathBuilder2.curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                pathBuilder2.verticalLineTo(10.0f);
                pathBuilder2.curveToRelative(0.0f, -2.2f, 1.8f, -4.0f, 4.0f, -4.0f);
                pathBuilder2.horizontalLineToRelative(10.0f);
                pathBuilder2.curveToRelative(2.2f, 0.0f, 4.0f, 1.8f, 4.0f, 4.0f);
                pathBuilder2.verticalLineToRelative(15.0f);
                pathBuilder2.curveTo(25.0f, 26.1f, 24.1f, 27.0f, 23.0f, 27.0f);
                pathBuilder2.close();
                ImageVectorBuilder.addPath(imageVectorBuilder2, pathBuilder2.nodes, 0, solidColor6, solidColor7, 2.0f, 1, 1, 4.0f);
                SolidColor solidColor8 = new SolidColor(ColorUtils.fromInt(0));
                SolidColor solidColor9 = new SolidColor(ColorUtils.fromLong(4278190080L));
                ArrayList arrayList3 = new ArrayList(32);
                // Two open diagonal strokes run from y 1 down to the body's top edge at y 6,
                // starting at x 16 and x 20.
                arrayList3.add(new MoveTo(16.0f, 1.0f));
                arrayList3.add(new RelativeLineTo(-2.8f, 5.0f));
                ImageVectorBuilder.addPath(imageVectorBuilder2, arrayList3, 0, solidColor8, solidColor9, 2.0f, 1, 1, 4.0f);
                SolidColor solidColor10 = new SolidColor(ColorUtils.fromInt(0));
                SolidColor solidColor11 = new SolidColor(ColorUtils.fromLong(4278190080L));
                ArrayList arrayList4 = new ArrayList(32);
                arrayList4.add(new MoveTo(20.0f, 1.0f));
                arrayList4.add(new RelativeLineTo(-2.8f, 5.0f));
                ImageVectorBuilder.addPath(imageVectorBuilder2, arrayList4, 0, solidColor10, solidColor11, 2.0f, 1, 1, 4.0f);
                SolidColor solidColor12 = new SolidColor(ColorUtils.fromInt(0));
                SolidColor solidColor13 = new SolidColor(ColorUtils.fromLong(4278190080L));
                ArrayList arrayList5 = new ArrayList(32);
                // A closed 18 by 9 rectangle spanning the body width from y 10 to 19.
                arrayList5.add(new MoveTo(7.0f, 10.0f));
                arrayList5.add(new RelativeHorizontalTo(18.0f));
                arrayList5.add(new RelativeVerticalTo(9.0f));
                arrayList5.add(new RelativeHorizontalTo(-18.0f));
                arrayList5.add(ClosePath.INSTANCE);
                ImageVectorBuilder.addPath(imageVectorBuilder2, arrayList5, 0, solidColor12, solidColor13, 2.0f, 1, 1, 4.0f);
                SolidColor solidColor14 = new SolidColor(ColorUtils.fromInt(0));
                SolidColor solidColor15 = new SolidColor(ColorUtils.fromLong(4278190080L));
                ArrayList arrayList6 = new ArrayList(32);
                // Two open 3-unit horizontal strokes at y 23, from x 10 to 13 and from x 19 to 22.
                arrayList6.add(new MoveTo(10.0f, 23.0f));
                arrayList6.add(new RelativeLineTo(3.0f, 0.0f));
                ImageVectorBuilder.addPath(imageVectorBuilder2, arrayList6, 0, solidColor14, solidColor15, 2.0f, 1, 1, 4.0f);
                SolidColor solidColor16 = new SolidColor(ColorUtils.fromInt(0));
                SolidColor solidColor17 = new SolidColor(ColorUtils.fromLong(4278190080L));
                ArrayList arrayList7 = new ArrayList(32);
                arrayList7.add(new MoveTo(19.0f, 23.0f));
                arrayList7.add(new RelativeLineTo(3.0f, 0.0f));
                ImageVectorBuilder.addPath(imageVectorBuilder2, arrayList7, 0, solidColor16, solidColor17, 2.0f, 1, 1, 4.0f);
                // Caches the built icon, then falls through to the shared return.
                icon = imageVectorBuilder2.build();
                IconCache.trolleybus = icon;
            }
        }
        // Reached by ordinal 1 when the shuttle icon was already cached, and by ordinal 2 in every
        // case.
        return icon;
    }

    /**
     * Mirrors getSpacingValue but reads the on-container colors and uses its own group keys. Keep
     * the same ordinal order, so that each on-container color matches, by field name, the
     * container color returned there.
     */
    public static final long getOffsetValue(TransportType transportType, Composer composer) {
        int ordinal = transportType.ordinal();
        long onColor;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    composer.startReplaceableGroup(-454912603);
                    onColor = ((AppColorScheme) composer.consume(AppThemeLocals.colorScheme)).transportTrolleyOnContainer;
                    composer.endReplaceableGroup(false);
                } else {
                    // Unknown ordinals throw here, as in getSpacingValue.
                    throw ComposeErrors.illegalState(composer, -454919758, false);
                }
            } else {
                composer.startReplaceableGroup(-454915385);
                onColor = ((AppColorScheme) composer.consume(AppThemeLocals.colorScheme)).transportRouteTaxiOnContainer;
                composer.endReplaceableGroup(false);
            }
        } else {
            composer.startReplaceableGroup(-454917951);
            onColor = ((AppColorScheme) composer.consume(AppThemeLocals.colorScheme)).transportBusOnContainer;
            composer.endReplaceableGroup(false);
        }
        return onColor;
    }

    /**
     * Returns one of the three shared static shapes by ordinal; no new shape is built per call.
     */
    public static final Shape getShape(TransportType transportType) {
        int ordinal = transportType.ordinal();
        if (ordinal == 0) {
            return largeShape;
        }
        if (ordinal == 1) {
            return smallShape;
        }
        if (ordinal != 2) {
            throw new UnmatchedCaseException();
        }
        return mediumShape;
    }
}
