package app.flow

/** A section's content as the Kotlin screens name it (see CityResolverHolder); T is the items' type. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias FlowContent<T> = CityResolverHolder
