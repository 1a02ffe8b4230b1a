// Bridge: Kotlin's Continuation under a minified name (the type compiled suspend lambdas
// declare); bridge.Continuations.wrap makes one of a real continuation.
package U7

interface d_2 : kotlin.coroutines.Continuation<Any?>
