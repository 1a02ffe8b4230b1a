/*
 * Builds two fixed Material palettes once at class initialization: highContrastDarkScheme through
 * ColorSchemes.create and highContrastLightScheme through ColorSchemes.createVariant. Each call
 * takes twenty-nine packed colors made with GraphicsUtils.color, then seven zero longs and the
 * same two trailing ints, all by position. Reading either field runs the whole static block, so
 * both palettes are always built together.
 */
package app.theme;

import graphics.GraphicsUtils;

import material.ColorSchemes;
import material.MaterialPalette;

public abstract class MaterialContrastColors {
    public static final MaterialPalette highContrastDarkScheme;
    public static final MaterialPalette highContrastLightScheme;

    static {
        // Computed but not part of either scheme
        GraphicsUtils.color(4278190080L);
        GraphicsUtils.color(4278190080L);
        GraphicsUtils.color(4284960932L);
        // Arguments 1 and 20 share one literal, as do 14 and 16, and 15 and 17; editing one of a
        // pair without its twin makes them differ.
        highContrastDarkScheme = ColorSchemes.create(GraphicsUtils.color(4284960932L), GraphicsUtils.color(4294967295L), GraphicsUtils.color(4293582335L), GraphicsUtils.color(4280352861L), GraphicsUtils.color(4291869951L), GraphicsUtils.color(4284636017L), GraphicsUtils.color(4294967295L), GraphicsUtils.color(4293451512L), GraphicsUtils.color(4280097067L), GraphicsUtils.color(4286403168L), GraphicsUtils.color(4294967295L), GraphicsUtils.color(4294957284L), GraphicsUtils.color(4281405725L), GraphicsUtils.color(4294966270L), GraphicsUtils.color(4280032031L), GraphicsUtils.color(4294966270L), GraphicsUtils.color(4280032031L), GraphicsUtils.color(4293386476L), GraphicsUtils.color(4282991951L), GraphicsUtils.color(4284960932L), GraphicsUtils.color(4281413683L), GraphicsUtils.color(4294242292L), GraphicsUtils.color(4289930782L), GraphicsUtils.color(4294967295L), GraphicsUtils.color(4294565596L), GraphicsUtils.color(4282453515L), GraphicsUtils.color(4286149758L), GraphicsUtils.color(4291478736L), GraphicsUtils.color(4278190080L), 0L, 0L, 0L, 0L, 0L, 0L, 0L, -536870912, 15);
        // This palette reuses colors from the one above in other slots: its first argument is that
        // one's fifth, its fourth is that one's third, and its fifth is that one's first. Its own
        // first argument comes again at position 20, and 14 matches 16, and 15 matches 17.
        highContrastLightScheme = ColorSchemes.createVariant(GraphicsUtils.color(4291869951L), GraphicsUtils.color(4281867890L), GraphicsUtils.color(4283381643L), GraphicsUtils.color(4293582335L), GraphicsUtils.color(4284960932L), GraphicsUtils.color(4291609308L), GraphicsUtils.color(4281544001L), GraphicsUtils.color(4283057240L), GraphicsUtils.color(4293451512L), GraphicsUtils.color(4293900488L), GraphicsUtils.color(4282983730L), GraphicsUtils.color(4284693320L), GraphicsUtils.color(4294957284L), GraphicsUtils.color(4280032031L), GraphicsUtils.color(4293321189L), GraphicsUtils.color(4280032031L), GraphicsUtils.color(4293321189L), GraphicsUtils.color(4282991951L), GraphicsUtils.color(4291478736L), GraphicsUtils.color(4291869951L), GraphicsUtils.color(4293321189L), GraphicsUtils.color(4281413683L), GraphicsUtils.color(4294097077L), GraphicsUtils.color(4284486672L), GraphicsUtils.color(4287372568L), GraphicsUtils.color(4294565596L), GraphicsUtils.color(4287860633L), GraphicsUtils.color(4282991951L), GraphicsUtils.color(4278190080L), 0L, 0L, 0L, 0L, 0L, 0L, 0L, -536870912, 15);
    }
}
