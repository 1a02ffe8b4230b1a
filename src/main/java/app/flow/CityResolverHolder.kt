/*
 * A marker type for section states; its companion names the shared PrimaryKey and SecondaryKey
 * instances Loading and Idle.
 */
package app.flow

/**
 * The state of a route-list section: [PrimaryKey] or [SecondaryKey] without data, or [ValueBox].
 * The Kotlin screens call it FlowContent: Loading ([PrimaryKey]), Idle ([SecondaryKey]) or the
 * items ([ValueBox]).
 */
interface CityResolverHolder {
    companion object {
        @JvmField val Loading: CityResolverHolder = PrimaryKey.instance
        @JvmField val Idle: CityResolverHolder = SecondaryKey.instance
    }
}
