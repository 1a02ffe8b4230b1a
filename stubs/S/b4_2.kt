// Bridge: material3's Shapes under a minified name, its shapes as R8 named its fields (a to e:
// extraSmall, small, medium, large, extraLarge); read through S.c4_2.a.
package S

import androidx.compose.material3.Shapes

class b4_2(s: Shapes) {
    @JvmField val a = s.extraSmall
    @JvmField val b = s.small
    @JvmField val c = s.medium
    @JvmField val d = s.large
    @JvmField val e = s.extraLarge
}
