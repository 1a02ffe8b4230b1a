package app.location

/** Why the Nearby tab shows no stops (yet). */
enum class LocationStatus {
    /** The location is being looked for. */
    SEARCHING,

    /** The GPS is off. */
    GPS_DISABLED,

    /** The app may not use the location. */
    NO_PERMISSION,

    /** No location could be found. */
    NOT_AVAILABLE,
}
