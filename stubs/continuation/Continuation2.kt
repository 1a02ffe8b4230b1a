// Bridge: Kotlin's Continuation under another invented name (bridge.AnyContinuation is one).
package continuation

import kotlin.coroutines.Continuation

interface Continuation2 : Continuation<Any?>
