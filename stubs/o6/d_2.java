// Bridge: the minified Kotlin stdlib helper (R8 merged many into one class); W is
// kotlin.ResultKt.throwOnFailure.
package o6;

public final class d_2 {
    public static void W(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
