// Bridge: kotlinx.coroutines' ReceiveChannel under a minified name, with receive() as b();
// coroutines.CoroutineContext is the same thing under an invented name.
package r8

interface w_2 {
    suspend fun b(): Any?
}
