// Bridge: activity's OnBackPressedDispatcherOwner under a minified name (c.f_2.a hands one out,
// wrapping the real owner).
package b

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.lifecycle.Lifecycle

interface E_2 : OnBackPressedDispatcherOwner {
    companion object {
        fun of(real: OnBackPressedDispatcherOwner): E_2 = real as? E_2 ?: object : E_2 {
            override val onBackPressedDispatcher: OnBackPressedDispatcher get() = real.onBackPressedDispatcher
            override val lifecycle: Lifecycle get() = real.lifecycle
        }
    }
}
