/*
 * Turns the platform's default-network callbacks into a bridged flow of booleans, and wraps
 * another flow so that repeated equal values are dropped. Each collector of status registers its
 * own callback and removes it when collection ends. MappedFlow throws at construction for any kind
 * but 25.
 */
package app.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import bridge.FlowBridge
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Whether the device has a network ([status]: true while the default network is up). */
class NetworkStatusRepository(context: Context) {
    @JvmField
    val status = FlowBridge(callbackFlow<Any?> {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) { trySend(true) }
            override fun onLost(network: Network) { trySend(false) }
        }
        // The current state goes out before registering, so a collector gets a value even if no
        // callback ever fires.
        trySend(manager.activeNetwork != null)
        manager.registerDefaultNetworkCallback(callback)
        awaitClose { manager.unregisterNetworkCallback(callback) }
    })
}

/** A flow of the My tab's view model mapped by [kind]: 25, each change of it once. */
@Suppress("UNCHECKED_CAST")
class MappedFlow(flow: kotlinx.coroutines.flow.Flow<*>, kind: Int) :
    s8.g_2, kotlinx.coroutines.flow.Flow<Any?> by mapped(flow as kotlinx.coroutines.flow.Flow<Any?>, kind)

private fun mapped(flow: kotlinx.coroutines.flow.Flow<Any?>, kind: Int): kotlinx.coroutines.flow.Flow<Any?> {
    check(kind == 25) { "MappedFlow kind $kind" }
    return flow.distinctUntilChanged()
}

/** The viewed history's second flow as the My tab's view model reads it ([items]). */
class StopStore(@JvmField val items: FlowBridge)
