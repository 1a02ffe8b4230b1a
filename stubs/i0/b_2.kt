// Bridge: Alignment's constants under a minified name, those the code uses: f (Center, a route
// badge's number) b (CenterStart, a route label), n (Start, a column's children) and l
// (CenterVertically, a city's row).
package i0

import androidx.compose.ui.Alignment

object b_2 {
    @JvmField val f: Alignment = Alignment.Center
    @JvmField val b: Alignment = Alignment.CenterStart
    @JvmField val n: Alignment.Horizontal = Alignment.Start
    @JvmField val l: Alignment.Vertical = Alignment.CenterVertically
}
