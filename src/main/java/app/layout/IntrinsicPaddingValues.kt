/*
 * Wraps a PaddingValues and turns each of its four sides into whole pixels with density.roundToPx.
 * Equality and hashing depend only on the wrapped values.
 */
package app.layout

import A.E0_2
import unit.Density
import unit.LayoutDirection

class IntrinsicPaddingValues(val paddingValues: PaddingValues) : E0_2 {
    override fun a(density: Density): Int {
        return density.roundToPx(paddingValues.a())
    }

    /**
     * This side depends on layout direction and is read through paddingValues.d; the override at d
     * uses paddingValues.b instead.
     */
    override fun b(
        density: Density,
        layoutDirection: LayoutDirection,
    ): Int {
        return density.roundToPx(paddingValues.d(layoutDirection))
    }

    override fun c(density: Density): Int {
        return density.roundToPx(paddingValues.c())
    }

    override fun d(
        density: Density,
        layoutDirection: LayoutDirection,
    ): Int {
        return density.roundToPx(paddingValues.b(layoutDirection))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntrinsicPaddingValues) return false
        return other.paddingValues == this.paddingValues
    }

    override fun hashCode(): Int {
        return paddingValues.hashCode()
    }

    /**
     * The text shows the wrapped values unrounded in left-to-right order (d, c, b, a), not pixel
     * results.
     */
    override fun toString(): String {
        return "PaddingValues(" +
            "${paddingValues.d(LayoutDirection.Ltr)}, " +
            "${paddingValues.c()}, " +
            "${paddingValues.b(LayoutDirection.Ltr)}, " +
            "${paddingValues.a()})"
    }
}
