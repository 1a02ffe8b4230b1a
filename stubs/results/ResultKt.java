// Bridge: kotlin.ResultKt.throwOnFailure under an invented package.
package results;

public final class ResultKt {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
