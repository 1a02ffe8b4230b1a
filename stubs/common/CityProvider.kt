// Bridge: Kotlin's lazyOf(value) (an already initialized Lazy) under the invented name
// common.CityProvider, as App.onCreate hands on the application context.
package common

class CityProvider<T>(value: T) : Lazy<T> by lazyOf(value)
