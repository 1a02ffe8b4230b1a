/*
 * Removes each of the holder's keys from its listener when one is set, then saves the registry,
 * returning null instead of an empty result. p1 is ignored.
 */
package app.ui2

import app.saving.Listener

class MapMergeLambda(arity: Int) : (Any?, Any?) -> Any? {
    companion object {
        @JvmField
        val instance = MapMergeLambda(2)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val holder = p2 as LazyMapMerge
        val listener = holder.listenerState.value as Listener?
        if (listener != null) {
            val it = holder.keys.iterator()
            while (it.hasNext()) listener.remove(it.next())
        }
        val b = holder.registry.save()
        return if (b.isEmpty()) null else b
    }
}
