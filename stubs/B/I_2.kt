// Bridge: foundation's rememberLazyListState in R8's $default form under a minified name:
// a(firstIndex, mask, composer) (bit 0 the first visible item, bit 1 its offset left at 0).
package B

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import bridge.Call

object I_2 {
    @JvmStatic
    fun a(firstIndex: Int, mask: Int, composer: Composer): LazyListState =
        Call.value(composer) { rememberLazyListState(if ((mask and 1) != 0) 0 else firstIndex) }
}
