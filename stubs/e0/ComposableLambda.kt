// Bridge: e0.a_2 (ComposableLambdaImpl) under the name e0.ComposableLambda.
package e0

import androidx.compose.runtime.internal.ComposableLambda as RealLambda

open class ComposableLambda(lambda: RealLambda) : a_2(lambda) {
    constructor(key: Int, body: Any, tracked: Boolean) : this(a_2(key, body, tracked).lambda)
}
