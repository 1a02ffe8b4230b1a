/*
 * Both sizes are plain Floats standing for dp rather than Dp values, so readers apply the unit
 * themselves: 80 and 4.
 */
package app.arrivals

/**
 * The main scaffold's header card sizes (dp), the role of app/arrivals/HeaderCard.java that
 * app/compose/content/ComposableContent.kt reads, moved here under the name it uses; the card
 * composable itself (HeaderCard.renderHeaderCard) has no caller.
 */
object HeaderCard {
    @JvmField val headerHeight: Float = 80f
    @JvmField val spacing: Float = 4f
}
