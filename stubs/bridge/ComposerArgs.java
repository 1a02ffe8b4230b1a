// Bridge: hands a compiled composable lambda (a Java or Kotlin FunctionN whose last two arguments
// are a composer and its change flags) to Compose. Compose calls it with its own composer; the
// compiled body gets that composer wrapped in bridge.ComposerBridge, so its casts to the minified
// composer names hold. Two adapters of the same body are equal, as the body's own lambda would be.
package bridge;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.*;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ComposerArgs implements kotlin.jvm.internal.FunctionBase, Function2, Function3, Function4, Function5, Function6, Function7 {
    public final Object body;

    private ComposerArgs(Object body) {
        this.body = body;
    }

    /** The adapter for a body (the body itself when it is already one). */
    public static Object adapt(Object body) {
        if (body == null || body instanceof ComposerArgs) return body;
        return new ComposerArgs(body);
    }

    /**
     * The body's arity (Kotlin's checked casts to a function type read it, and this adapter has the
     * invoke of every arity).
     */
    @Override
    public int getArity() {
        if (body instanceof kotlin.jvm.internal.FunctionBase) return ((kotlin.jvm.internal.FunctionBase) body).getArity();
        if (body instanceof Function7) return 7;
        if (body instanceof Function6) return 6;
        if (body instanceof Function5) return 5;
        if (body instanceof Function4) return 4;
        if (body instanceof Function3) return 3;
        return 2;
    }

    private static Object c(Object composer) {
        return composer instanceof Composer ? ComposerBridge.wrap((Composer) composer) : composer;
    }

    public Object invoke(Object c, Object changed) {
        return ((Function2) body).invoke(c(c), changed);
    }

    public Object invoke(Object a, Object c, Object changed) {
        return ((Function3) body).invoke(a, c(c), changed);
    }

    public Object invoke(Object a, Object b, Object c, Object changed) {
        return ((Function4) body).invoke(a, b, c(c), changed);
    }

    public Object invoke(Object a, Object b, Object d, Object c, Object changed) {
        return ((Function5) body).invoke(a, b, d, c(c), changed);
    }

    public Object invoke(Object a, Object b, Object d, Object e, Object c, Object changed) {
        return ((Function6) body).invoke(a, b, d, e, c(c), changed);
    }

    public Object invoke(Object a, Object b, Object d, Object e, Object f, Object c, Object changed) {
        return ((Function7) body).invoke(a, b, d, e, f, c(c), changed);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ComposerArgs && ((ComposerArgs) other).body == body;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(body);
    }
}
