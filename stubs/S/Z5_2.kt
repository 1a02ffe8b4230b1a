// Bridge: material3's Typography under a minified name, its styles as R8 named its fields (a to o
// in declaration order: displayLarge .. labelSmall); read through S.a6_2.a.
package S

import androidx.compose.material3.Typography

class Z5_2(t: Typography) {
    @JvmField val a = t.displayLarge
    @JvmField val b = t.displayMedium
    @JvmField val c = t.displaySmall
    @JvmField val d = t.headlineLarge
    @JvmField val e = t.headlineMedium
    @JvmField val f = t.headlineSmall
    @JvmField val g = t.titleLarge
    @JvmField val h = t.titleMedium
    @JvmField val i = t.titleSmall
    @JvmField val j = t.bodyLarge
    @JvmField val k = t.bodyMedium
    @JvmField val l = t.bodySmall
    @JvmField val m = t.labelLarge
    @JvmField val n = t.labelMedium
    @JvmField val o = t.labelSmall
}
