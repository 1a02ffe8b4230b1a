/*
 * Builds two fixed Material palettes in one static block: darkScheme through ColorSchemes.create
 * and lightScheme through ColorSchemes.createVariant. Each call gets twenty-nine packed colors
 * from GraphicsUtils.color, then seven zero longs and the same two trailing ints, all by position.
 * Class initialization assigns both final fields in a single pass, so touching either one builds
 * both palettes.
 */
package app.theme;

import graphics.GraphicsUtils;

import material.ColorSchemes;
import material.MaterialPalette;

public abstract class MaterialDarkColors {
    public static final MaterialPalette darkScheme;
    public static final MaterialPalette lightScheme;

    static {
        // Computed but not part of either scheme
        GraphicsUtils.color(4278190080L);
        GraphicsUtils.color(4278190080L);
        GraphicsUtils.color(4285695144L);
        // The first and twentieth arguments are the same literal, and so are the fourteenth and
        // sixteenth, and the fifteenth and seventeenth; a change to one of these needs the same
        // change to its twin to keep them equal.
        darkScheme = ColorSchemes.create(GraphicsUtils.color(4281097895L), GraphicsUtils.color(4294967295L), GraphicsUtils.color(4292338687L), GraphicsUtils.color(4278197055L), GraphicsUtils.color(4289447935L), GraphicsUtils.color(4283850353L), GraphicsUtils.color(4294967295L), GraphicsUtils.color(4292535033L), GraphicsUtils.color(4279442475L), GraphicsUtils.color(4289149211L), GraphicsUtils.color(4294967295L), GraphicsUtils.color(4294958033L), GraphicsUtils.color(4282058752L), GraphicsUtils.color(4294835199L), GraphicsUtils.color(4279900959L), GraphicsUtils.color(4294835199L), GraphicsUtils.color(4279900959L), GraphicsUtils.color(4292928236L), GraphicsUtils.color(4282664782L), GraphicsUtils.color(4281097895L), GraphicsUtils.color(4281282611L), GraphicsUtils.color(4294111476L), GraphicsUtils.color(4290386458L), GraphicsUtils.color(4294967295L), GraphicsUtils.color(4294957782L), GraphicsUtils.color(4282449922L), GraphicsUtils.color(4285822847L), GraphicsUtils.color(4291086032L), GraphicsUtils.color(4278190080L), 0L, 0L, 0L, 0L, 0L, 0L, 0L, -536870912, 15);
        // Several colors come from darkScheme in moved positions: the first argument here equals
        // darkScheme's fifth, the fourth equals its third, and the fifth equals its first. As in
        // darkScheme, argument 20 repeats argument 1, 14 repeats 16, and 15 repeats 17.
        lightScheme = ColorSchemes.createVariant(GraphicsUtils.color(4289447935L), GraphicsUtils.color(4278202213L), GraphicsUtils.color(4278338958L), GraphicsUtils.color(4292338687L), GraphicsUtils.color(4281097895L), GraphicsUtils.color(4290692828L), GraphicsUtils.color(4280823873L), GraphicsUtils.color(4282271577L), GraphicsUtils.color(4292535033L), GraphicsUtils.color(4294948257L), GraphicsUtils.color(4284486400L), GraphicsUtils.color(4286980612L), GraphicsUtils.color(4294958033L), GraphicsUtils.color(4279900959L), GraphicsUtils.color(4293124838L), GraphicsUtils.color(4279900959L), GraphicsUtils.color(4293124838L), GraphicsUtils.color(4282664782L), GraphicsUtils.color(4291086032L), GraphicsUtils.color(4289447935L), GraphicsUtils.color(4293124838L), GraphicsUtils.color(4279900959L), GraphicsUtils.color(4294948011L), GraphicsUtils.color(4285071365L), GraphicsUtils.color(4287823882L), GraphicsUtils.color(4294957782L), GraphicsUtils.color(4287533209L), GraphicsUtils.color(4282664782L), GraphicsUtils.color(4278190080L), 0L, 0L, 0L, 0L, 0L, 0L, 0L, -536870912, 15);
    }
}
