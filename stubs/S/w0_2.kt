// Bridge: material3's LocalColorScheme under a minified name (its value read as S.u0).
package S

import bridge.BridgeLocal
import bridge.MaterialLocals

object w0_2 {
    @JvmField val a = BridgeLocal(MaterialLocals.colorScheme()) { u0(it) }
}
