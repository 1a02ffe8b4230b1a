// Bridge: app.runtime.ScopeUpdate under the name W.ScopeUpdate (field block).
package W

import androidx.compose.runtime.ScopeUpdateScope

open class ScopeUpdate(real: ScopeUpdateScope) : runtime.ScopeUpdate(real)
