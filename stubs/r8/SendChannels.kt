// Bridge: SendChannel's send and trySend on r8.e_2 (the minified SendChannel; bridge.ChannelBridge
// is one) for Kotlin code.
package r8

import kotlinx.coroutines.channels.SendChannel

@Suppress("UNCHECKED_CAST")
suspend fun e_2.send(element: Any?) = (this as SendChannel<Any?>).send(element)

@Suppress("UNCHECKED_CAST")
fun e_2.trySend(element: Any?) = (this as SendChannel<Any?>).trySend(element)
