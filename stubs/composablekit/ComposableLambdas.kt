// Bridge: rememberComposableLambda(key, tracked = true, block, composer) under an invented name.
package composablekit

import androidx.compose.runtime.Composer
import bridge.RememberedLambda

object ComposableLambdas {
    @JvmStatic
    fun remember(key: Int, body: Any, composer: Composer): RememberedLambda = RememberedLambda(key, body, composer)
}
