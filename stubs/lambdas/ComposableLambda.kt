// Bridge: e0.a_2 (ComposableLambdaImpl) under the name lambdas.ComposableLambda.
package lambdas

import androidx.compose.runtime.internal.ComposableLambda as RealLambda

open class ComposableLambda(lambda: RealLambda) : e0.ComposableLambda(lambda) {
    constructor(key: Int, body: Any, tracked: Boolean) : this(e0.a_2(key, body, tracked).lambda)
}
