// Bridge: app.runtime.ScopeUpdate under the name runtime.ScopeUpdate (field block).
package runtime

import androidx.compose.runtime.ScopeUpdateScope

open class ScopeUpdate(real: ScopeUpdateScope) : app.runtime.ScopeUpdate(real)
