/*
 * Presents the difference of two inset sources as another inset source: each edge getter asks both
 * operands for that edge with the same density, plus direction for left and right, and subtracts
 * the second from the first. Every edge result is clamped at zero. Two instances are equal when
 * both operands are equal, which matches how hashCode combines the two operands.
 */
package app.layout

import unit.DirectionMode
import unit.ScreenDensity

class InsetsDifference(
    @JvmField val minuend: InsetsSource,
    @JvmField val subtrahend: InsetsSource
) : InsetsSource {

    override fun getTop(density: ScreenDensity): Int {
        // Clamping keeps each edge non-negative: a minuend top of 8 and a subtrahend top of 24
        // yield 0, not -16.
        val inset = minuend.getTop(density) - subtrahend.getTop(density)
        if (inset < 0) {
            return 0
        }
        return inset
    }

    override fun getLeft(density: ScreenDensity, direction: DirectionMode): Int {
        val inset = minuend.getLeft(density, direction) - subtrahend.getLeft(density, direction)
        if (inset < 0) {
            return 0
        }
        return inset
    }

    override fun getBottom(density: ScreenDensity): Int {
        val inset = minuend.getBottom(density) - subtrahend.getBottom(density)
        if (inset < 0) {
            return 0
        }
        return inset
    }

    override fun getRight(density: ScreenDensity, direction: DirectionMode): Int {
        val inset = minuend.getRight(density, direction) - subtrahend.getRight(density, direction)
        if (inset < 0) {
            return 0
        }
        return inset
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InsetsDifference) {
            return false
        }
        val insetsDifference = other
        return insetsDifference.minuend == minuend && insetsDifference.subtrahend == subtrahend
    }

    override fun hashCode(): Int {
        return subtrahend.hashCode() + (minuend.hashCode() * 31)
    }

    override fun toString(): String {
        return "(" + minuend + " - " + subtrahend + ')'
    }
}
