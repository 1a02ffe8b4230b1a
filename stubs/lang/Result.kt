// Bridge: kotlin.Result as compiled code holds it boxed, under an invented name: value is the
// success value or the failure (kotlin's own, which results.ResultKt.throwOnFailure rethrows);
// getOrThrow as Kotlin code reads it.
package lang

class Result<out T>(@JvmField val value: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun getOrThrow(): T {
        results.ResultKt.throwOnFailure(value)
        return value as T
    }

}
