package app.model

/** A stop tapped on the My tab: the screen opens its board. */
data class StopId(@JvmField val id: Short)
