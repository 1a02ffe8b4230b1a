// Bridge: the minified ComposableLambdaImpl. new a_2(key, body, tracked) is
// composableLambdaInstance(key, tracked, body) with the body adapted (bridge.ComposerArgs) so
// that it gets the composer under its minified names; e0.ComposableLambda,
// lambdas.ComposableLambda and app.composition.ComposableLambda are the same class under the
// other names. Two of them are equal when they hold the same real lambda. A body that is already
// a composable lambda (Kotlin code's) is used as it is.
package e0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import bridge.ComposerArgs

open class a_2(@JvmField val lambda: ComposableLambda) : ComposableLambda by lambda {
    constructor(key: Int, body: Any, tracked: Boolean) :
        this(body as? ComposableLambda ?: composableLambdaInstance(key, tracked, ComposerArgs.adapt(body)))

    override fun equals(other: Any?): Boolean = other is a_2 && other.lambda === lambda
    override fun hashCode(): Int = System.identityHashCode(lambda)
}
