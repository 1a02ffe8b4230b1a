// Bridge: Compose's rememberComposableLambda under an invented name (app.lambdas.ComposableLambdas
// .remember(key, body, composer)): bridge.RememberedLambda.
package app.lambdas

import androidx.compose.runtime.Composer
import bridge.RememberedLambda

object ComposableLambdas {
    @JvmStatic
    fun remember(key: Int, body: Any, composer: Composer): RememberedLambda = RememberedLambda(key, body, composer)
}
