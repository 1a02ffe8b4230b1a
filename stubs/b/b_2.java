// Bridge: the R8-outlined step of rememberCoroutineScope under a minified name: z(scope, composer)
// holds the scope in a W.v_2 and remembers that.
package b;

import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;

public final class b_2 {
    private b_2() {}

    public static W.v_2 z(CoroutineScope scope, Composer composer) {
        W.v_2 holder = new W.v_2(scope);
        composer.updateRememberedValue(holder);
        return holder;
    }
}
