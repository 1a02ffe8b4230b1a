// Bridge: the minified ScopeUpdateScope (RecomposeScopeImpl) whose restart block compiled code
// stores in the field d; see app.runtime.ScopeUpdate.
package W

import androidx.compose.runtime.ScopeUpdateScope

class i0_2(real: ScopeUpdateScope) : ScopeUpdate(real)
