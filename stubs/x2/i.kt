// Bridge: material3's TopAppBarScrollBehavior under a minified name, as compiled code holds it
// and reads it: f its nested-scroll connection (S.K1_2); real the behaviour a top bar takes.
package x2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior

@OptIn(ExperimentalMaterial3Api::class)
class i(@JvmField val real: TopAppBarScrollBehavior) {
    @JvmField val f: S.K1_2 = S.K1_2(real.nestedScrollConnection)
}
