// Bridge: Kotlin's Continuation under an invented name in a minified package (the type compiled
// suspend lambdas declare); bridge.Continuations.wrap makes one of a real continuation.
package U7

interface Continuation : kotlin.coroutines.Continuation<Any?>
