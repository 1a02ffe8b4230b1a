/*
 * Enum of factories: CONCURRENT_MAP yields a new empty ConcurrentHashMap, and OTHER a new
 * OtherInstance.
 */
package app.factory

import java.util.concurrent.ConcurrentHashMap

internal enum class FactoryKind : () -> Any? {
    CONCURRENT_MAP {
        override fun invoke(): ConcurrentHashMap<*, *> = ConcurrentHashMap<Any, Any>()
    },
    OTHER {
        override fun invoke(): OtherInstance = OtherInstance()
    },
}
