package app.flow

/** The state of the pinned-stops list: one of the [SizeVariant]s, or the loaded [WrappedValue]. */
interface Variant
