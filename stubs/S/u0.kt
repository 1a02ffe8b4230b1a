// Bridge: material3's ColorScheme under a minified name, its colours (packed) as R8 named its
// fields (a to J in constructor order: primary .. surfaceDim); read through S.w0_2.a.
package S

import androidx.compose.material3.ColorScheme

/**
 * Each colour here is copied once, when the object is built, as the raw bits of Color.value read
 * as a Long, where the real ColorScheme gives Color values.
 */
class u0(c: ColorScheme) {
    @JvmField val a = c.primary.value.toLong()
    @JvmField val b = c.onPrimary.value.toLong()
    @JvmField val c = c.primaryContainer.value.toLong()
    @JvmField val d = c.onPrimaryContainer.value.toLong()
    @JvmField val e = c.inversePrimary.value.toLong()
    @JvmField val f = c.secondary.value.toLong()
    @JvmField val g = c.onSecondary.value.toLong()
    @JvmField val h = c.secondaryContainer.value.toLong()
    @JvmField val i = c.onSecondaryContainer.value.toLong()
    @JvmField val j = c.tertiary.value.toLong()
    @JvmField val k = c.onTertiary.value.toLong()
    @JvmField val l = c.tertiaryContainer.value.toLong()
    @JvmField val m = c.onTertiaryContainer.value.toLong()
    @JvmField val n = c.background.value.toLong()
    @JvmField val o = c.onBackground.value.toLong()
    @JvmField val p = c.surface.value.toLong()
    @JvmField val q = c.onSurface.value.toLong()
    @JvmField val r = c.surfaceVariant.value.toLong()
    @JvmField val s = c.onSurfaceVariant.value.toLong()
    @JvmField val t = c.surfaceTint.value.toLong()
    @JvmField val u = c.inverseSurface.value.toLong()
    @JvmField val v = c.inverseOnSurface.value.toLong()
    @JvmField val w = c.error.value.toLong()
    @JvmField val x = c.onError.value.toLong()
    @JvmField val y = c.errorContainer.value.toLong()
    @JvmField val z = c.onErrorContainer.value.toLong()
    @JvmField val A = c.outline.value.toLong()
    @JvmField val B = c.outlineVariant.value.toLong()
    @JvmField val C = c.scrim.value.toLong()
    @JvmField val D = c.surfaceBright.value.toLong()
    @JvmField val E = c.surfaceContainer.value.toLong()
    @JvmField val F = c.surfaceContainerHigh.value.toLong()
    @JvmField val G = c.surfaceContainerHighest.value.toLong()
    @JvmField val H = c.surfaceContainerLow.value.toLong()
    @JvmField val I = c.surfaceContainerLowest.value.toLong()
    @JvmField val J = c.surfaceDim.value.toLong()
}
