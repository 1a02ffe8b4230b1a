// Bridge: lifecycle-runtime-compose's LifecycleStartStopEffectScope under a minified name. The
// scope is final, so this wraps the real one that LifecycleStartEffect hands its body.
package M1

import androidx.lifecycle.compose.LifecycleStartStopEffectScope

class e_2(@JvmField val scope: LifecycleStartStopEffectScope)
