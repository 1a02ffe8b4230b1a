/*
 * Registers a producer scope as a listener on the host's state while holding its lock. It then
 * suspends until the channel closes and removes the registration.
 */
package app.listener

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ListenerRegistration(private val host: ListenerHost) {
    suspend fun ProducerScope<Any?>.run() {
        val registration = Registration(host, this)
        val holder = host.state
        synchronized(holder.lock) {
            if (holder.listeners.add(registration)) {
                // The first listener reads the current value and starts tracking
                if (holder.listeners.size == 1) {
                    holder.value = holder.readValue()
                    holder.start()
                }
                // Only a registration that add reports as newly added is sent the current value,
                // still inside the lock.
                registration.accept(holder.value)
            }
        }
        // Runs when the producer's channel closes, which is what ends run.
        awaitClose { host.state.remove(registration) }
    }
}
