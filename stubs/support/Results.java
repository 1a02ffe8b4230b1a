// Bridge: kotlin.ResultKt.throwOnFailure under an invented name.
package support;

public final class Results {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
