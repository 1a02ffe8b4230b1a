// Bridge: material3's LocalTypography under a minified name (its value read as S.Z5_2).
package S

import bridge.BridgeLocal
import bridge.MaterialLocals

object a6_2 {
    @JvmField val a = BridgeLocal(MaterialLocals.typography()) { Z5_2(it) }
}
