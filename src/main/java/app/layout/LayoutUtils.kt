/*
 * Builds packed constraints, optionally clamping widths and bounding height, and returns a measure
 * policy for a horizontal and vertical pair. The default pair gets one shared instance, and any
 * other pair gets one kept in the composer.
 */
package app.layout

import A.e_2
import A.j_2
import A.x0_2
import W.k_2
import W.o_2

/**
 * This shared instance is returned for the default pair, so that path neither allocates nor
 * touches the composer's stored value.
 */
val defaultLayoutData: x0_2 =
    x0_2(j_2.a, i0.b_2.k)

// Builds constraints with a zero minimum height; when clamping, widths are limited to 262142.
fun fitConstraints(
    minWidth: Int,
    maxWidth: Int,
    maxHeight: Int,
    clamp: Boolean,
): Long {
    return if (!clamp) {
        h.a_2.a(
            minWidth,
            maxWidth,
            0,
            maxHeight,
        )
    } else {
        // Clamping caps finite widths at 262142; for example, 300000 becomes 262142. An unbounded
        // max width stays Int.MAX_VALUE, and the clamped min width then bounds the height instead.
        val clampedMinWidth = kotlin.comparisons.minOf(minWidth, 262142)
        val clampedMaxWidth =
            if (maxWidth == Int.MAX_VALUE) {
                Int.MAX_VALUE
            } else {
                kotlin.comparisons.minOf(maxWidth, 262142)
            }
        val maxAllowedHeight =
            h.a_2.k(if (clampedMaxWidth == Int.MAX_VALUE) clampedMinWidth else clampedMaxWidth)
        val clampedMaxHeight =
            if (maxHeight != Int.MAX_VALUE) {
                kotlin.comparisons.minOf(maxAllowedHeight, maxHeight)
            } else {
                Int.MAX_VALUE
            }
        h.a_2.a(
            clampedMinWidth,
            clampedMaxWidth,
            kotlin.comparisons.minOf(maxAllowedHeight, 0),
            clampedMaxHeight,
        )
    }
}

fun rememberMeasurePolicy(
    horizontal: e_2,
    vertical: i0.h_2,
    composer: o_2,
    changed: Int,
): x0_2 {
    val policy: x0_2
    // The two branches pass different keys to composer.Q before reading or skipping stored values.
    if (horizontal == j_2.a &&
        vertical == i0.b_2.k
    ) {
        composer.Q(-849081669)
        composer.p(false)
        policy = defaultLayoutData
    } else {
        composer.Q(-849030798)
        // The cached policy is rebuilt when either argument is reported or detected as changed.
        val invalid =
            (((changed and 0xe) xor 6) > 4 && composer.f(horizontal) || (changed and 6) == 4) or
                (((changed and 0x70) xor 0x30) > 32 && composer.f(vertical) || (changed and 0x30) == 32)
        var cached = composer.G()
        // A new x0_2 is built and stored with a0 when marked invalid or when G returns k_2.a;
        // otherwise the stored one is reused.
        if (invalid || cached == k_2.a) {
            cached = x0_2(horizontal, vertical)
            composer.a0(cached)
        }
        policy = cached as x0_2
        composer.p(false)
    }
    return policy
}
