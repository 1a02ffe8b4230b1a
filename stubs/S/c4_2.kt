// Bridge: material3's LocalShapes under a minified name (its value read as S.b4_2).
package S

import bridge.BridgeLocal
import bridge.MaterialLocals

object c4_2 {
    @JvmField val a = BridgeLocal(MaterialLocals.shapes()) { b4_2(it) }
}
