package app.flow

/** The state of a route-list section: [PrimaryKey] or [SecondaryKey] without data, or [ValueBox]. */
interface CityResolverHolder
