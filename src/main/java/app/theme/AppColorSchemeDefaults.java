/*
 * Two fixed AppColorScheme instances, built once at class initialization from packed literals
 * through GraphicsUtils.color and from ColorValue constants, with arguments in the constructor's
 * field order. In lightScheme every second slot of each pair, onCity1, onCity2 and each
 * OnContainer field, is ColorValue.WHITE.
 */
package app.theme;

import graphics.ColorValue;
import graphics.GraphicsUtils;

public abstract class AppColorSchemeDefaults {

    public static final AppColorScheme lightScheme = new AppColorScheme(
            GraphicsUtils.color(4278217800L),
            ColorValue.WHITE,
            GraphicsUtils.color(4278216324L),
            ColorValue.WHITE,
            GraphicsUtils.color(4278481485L),
            ColorValue.WHITE,
            GraphicsUtils.color(4288897024L),
            ColorValue.WHITE,
            GraphicsUtils.color(4282213490L),
            ColorValue.WHITE,
            GraphicsUtils.color(4279277128L),
            ColorValue.WHITE,
            GraphicsUtils.color(4290392655L),
            ColorValue.WHITE
    );

    /**
     * Here transportBusOnContainer and transportRouteTaxiOnContainer are WHITE and
     * transportTrolleyOnContainer is BLACK; all other slots are literals.
     */
    public static final AppColorScheme darkScheme = new AppColorScheme(
            GraphicsUtils.color(4285586343L),
            GraphicsUtils.color(4278204451L),
            GraphicsUtils.color(4285060095L),
            GraphicsUtils.color(4278203718L),
            GraphicsUtils.color(4278554695L),
            ColorValue.WHITE,
            GraphicsUtils.color(4290543668L),
            ColorValue.WHITE,
            GraphicsUtils.color(4288990686L),
            ColorValue.BLACK,
            GraphicsUtils.color(4285128070L),
            GraphicsUtils.color(4278204694L),
            GraphicsUtils.color(4294947514L),
            GraphicsUtils.color(4284940320L)
    );
}
