// Bridge: rememberComposableLambda for the minified and invented names that compiled code calls
// (e0.f_2.b, e0.ComposableLambdas.create, lambdas.ComposableLambdas.b and others): the real
// remembered lambda, its body adapted (bridge.ComposerArgs), as the class that carries every
// name of ComposableLambdaImpl.
package bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class RememberedLambda extends app.composition.ComposableLambda {
    public RememberedLambda(int key, Object body, Composer composer) {
        super(ComposableLambdaKt.rememberComposableLambda(key, true, ComposerArgs.adapt(body), ComposerBridge.unwrap(composer), 0));
    }
}
