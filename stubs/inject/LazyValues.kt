// Bridge: Kotlin's lazy as an inject.LazyValue (the type compiled code casts a holder's value to).
package inject

/** A value made by [initializer] on first use, once. */
fun <T> lazyValue(initializer: () -> T): LazyValue<T> = object : LazyValue<T>, Lazy<T> by lazy(initializer) {}
