package app.widget2

/**
 * A size variant of the route-stop widget that RouteLorleVexUpdater draws: AllType (the short
 * one-line layout) or NumberedType (the hour table with that many rows).
 */
interface TransportType
