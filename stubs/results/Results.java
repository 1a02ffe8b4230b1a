// Bridge: kotlin.ResultKt.throwOnFailure under an invented name (ensureSuccess).
package results;

public final class Results {
    private Results() {}

    public static void ensureSuccess(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
