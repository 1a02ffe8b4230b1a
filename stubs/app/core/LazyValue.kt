// Bridge: Kotlin's Lazy under the invented name that the app's DI holders of one dialect type
// their field with; of(source) is one that reads the service of another holder each time.
package app.core

interface LazyValue<out T> : Lazy<T> {
    companion object {
        @JvmStatic
        fun of(source: () -> Lazy<Any?>): LazyValue<Any?> = object : LazyValue<Any?> {
            override val value: Any? get() = source().value
            override fun isInitialized(): Boolean = source().isInitialized()
        }
    }
}
