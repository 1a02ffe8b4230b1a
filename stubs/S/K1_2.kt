// Bridge: the nested-scroll connection of material3's TopAppBarScrollBehavior under a minified
// name (x2.i's f, as compiled code casts it): the real connection, each call handed on.
package S

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

class K1_2(real: NestedScrollConnection) : NestedScrollConnection by real
