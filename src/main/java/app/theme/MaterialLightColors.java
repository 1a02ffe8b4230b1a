/*
 * Creates two fixed Material palettes when the class initializes: darkScheme comes from
 * ColorSchemes.create and lightScheme from ColorSchemes.createVariant. Both calls pass twenty-nine
 * packed colors built with GraphicsUtils.color, then seven zero longs and the same two trailing
 * ints, all by position. The static block sets both fields together, so the first read of either
 * one builds both.
 */
package app.theme;

import graphics.GraphicsUtils;

import material.ColorSchemes;
import material.MaterialPalette;

public abstract class MaterialLightColors {
    public static final MaterialPalette darkScheme;
    public static final MaterialPalette lightScheme;

    static {
        // Computed but not part of either scheme
        GraphicsUtils.color(4278190080L);
        GraphicsUtils.color(4278190080L);
        GraphicsUtils.color(4283008103L);
        // Argument 1 repeats as argument 20, argument 14 as 16, and argument 15 as 17; changing
        // only one of a pair leaves the two different.
        darkScheme = ColorSchemes.create(GraphicsUtils.color(4278217801L), GraphicsUtils.color(4294967295L), GraphicsUtils.color(4287428547L), GraphicsUtils.color(4278198547L), GraphicsUtils.color(4285520808L), GraphicsUtils.color(4283261782L), GraphicsUtils.color(4294967295L), GraphicsUtils.color(4291881176L), GraphicsUtils.color(4278853397L), GraphicsUtils.color(4288299094L), GraphicsUtils.color(4294967295L), GraphicsUtils.color(4294957534L), GraphicsUtils.color(4282318869L), GraphicsUtils.color(4294704632L), GraphicsUtils.color(4279835674L), GraphicsUtils.color(4294704632L), GraphicsUtils.color(4279835674L), GraphicsUtils.color(4292666845L), GraphicsUtils.color(4282403139L), GraphicsUtils.color(4278217801L), GraphicsUtils.color(4281217327L), GraphicsUtils.color(4293915117L), GraphicsUtils.color(4290386458L), GraphicsUtils.color(4294967295L), GraphicsUtils.color(4294957782L), GraphicsUtils.color(4282449922L), GraphicsUtils.color(4285561203L), GraphicsUtils.color(4290824641L), GraphicsUtils.color(4278190080L), 0L, 0L, 0L, 0L, 0L, 0L, 0L, -536870912, 15);
        // Colors shift between the two palettes here: argument 1 equals darkScheme's argument 5,
        // argument 4 equals its argument 3, and argument 5 equals its argument 1. Within this
        // call, argument 20 repeats argument 1, 16 repeats 14 and 17 repeats 15.
        lightScheme = ColorSchemes.createVariant(GraphicsUtils.color(4285520808L), GraphicsUtils.color(4278204452L), GraphicsUtils.color(4278211126L), GraphicsUtils.color(4287428547L), GraphicsUtils.color(4278217801L), GraphicsUtils.color(4290038972L), GraphicsUtils.color(4280300842L), GraphicsUtils.color(4281748287L), GraphicsUtils.color(4291881176L), GraphicsUtils.color(4294947519L), GraphicsUtils.color(4284420393L), GraphicsUtils.color(4286327103L), GraphicsUtils.color(4294957534L), GraphicsUtils.color(4279835674L), GraphicsUtils.color(4292994015L), GraphicsUtils.color(4279835674L), GraphicsUtils.color(4292994015L), GraphicsUtils.color(4282403139L), GraphicsUtils.color(4290824641L), GraphicsUtils.color(4285520808L), GraphicsUtils.color(4292994015L), GraphicsUtils.color(4279835674L), GraphicsUtils.color(4294948011L), GraphicsUtils.color(4285071365L), GraphicsUtils.color(4287823882L), GraphicsUtils.color(4294957782L), GraphicsUtils.color(4287271820L), GraphicsUtils.color(4282403139L), GraphicsUtils.color(4278190080L), 0L, 0L, 0L, 0L, 0L, 0L, 0L, -536870912, 15);
    }
}
