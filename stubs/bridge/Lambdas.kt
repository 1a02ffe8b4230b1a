// Bridge: compiled code's content lambdas as Compose takes them: a composable lambda stays as it
// is, any other body is adapted (bridge.ComposerArgs) so that it gets the composer under its
// minified names.
package bridge

object Content {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <F> of(body: Any?): F = (if (body is androidx.compose.runtime.internal.ComposableLambda) body else ComposerArgs.adapt(body)) as F
}
