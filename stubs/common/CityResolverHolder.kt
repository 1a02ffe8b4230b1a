// Bridge: Kotlin's lazy(initializer) (a synchronized Lazy) under the invented name
// common.CityResolverHolder, as App.onCreate fills the service holders; the first argument is 0 in
// every call and chooses nothing.
package common

class CityResolverHolder(kind: Int, initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)
