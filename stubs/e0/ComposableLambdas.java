// Bridge: rememberComposableLambda(key, tracked = true, block, composer) under an invented name.
package e0;

import androidx.compose.runtime.Composer;
import bridge.RememberedLambda;

public final class ComposableLambdas {
    public static RememberedLambda create(int key, Object body, Composer composer) {
        return new RememberedLambda(key, body, composer);
    }
}
