// Bridge: Compose foundation's PaddingValues under a minified name; o0_2(padding) is a real
// padding as compiled content that casts it takes it.
package A

import androidx.compose.foundation.layout.PaddingValues

class o0_2(@JvmField val real: PaddingValues) : PaddingValues by real
