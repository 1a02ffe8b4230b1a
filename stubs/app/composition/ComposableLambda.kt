// Bridge: e0.a_2 (ComposableLambdaImpl) under the name app.composition.ComposableLambda.
package app.composition

import androidx.compose.runtime.internal.ComposableLambda as RealLambda

open class ComposableLambda(lambda: RealLambda) : lambdas.ComposableLambda(lambda) {
    constructor(key: Int, body: Any, tracked: Boolean) : this(e0.a_2(key, body, tracked).lambda)
}
