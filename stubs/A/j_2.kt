// Bridge: foundation-layout's Arrangement constants under a minified name: c is Arrangement.Top,
// a Arrangement.Start.
package A

import androidx.compose.foundation.layout.Arrangement

object j_2 {
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
}
