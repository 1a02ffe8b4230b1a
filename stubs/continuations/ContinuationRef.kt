// Bridge: Kotlin's Continuation under another invented name (bridge.AnyContinuation is one).
package continuations

interface ContinuationRef : kotlin.coroutines.Continuation<Any?>
