// Bridge: Compose UI's LocalDensity under a minified name (its value read as b1.b_2).
package H0

import androidx.compose.ui.platform.LocalDensity
import bridge.BridgeLocal

object s0_2 {
    @JvmField val f = BridgeLocal(LocalDensity) { b1.b_2(it) }
}
