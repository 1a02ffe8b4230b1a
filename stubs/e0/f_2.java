// Bridge: the minified rememberComposableLambda(key, tracked = true, block, composer).
package e0;

import androidx.compose.runtime.Composer;
import bridge.RememberedLambda;

public final class f_2 {
    public static RememberedLambda b(int key, Object body, Composer composer) {
        return new RememberedLambda(key, body, composer);
    }
}
