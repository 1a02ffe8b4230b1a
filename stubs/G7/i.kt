// Bridge: kotlin.Lazy under a minified name (a view model's lazy, as compiled code declares it);
// i.of(lazy) hands a real Lazy on under it.
package G7

interface i<T> : Lazy<T> {
    companion object {
        @JvmStatic
        fun <T> of(lazy: Lazy<T>): i<T> = object : i<T>, Lazy<T> by lazy {}
    }
}
