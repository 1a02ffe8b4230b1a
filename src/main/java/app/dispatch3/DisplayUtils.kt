package app.dispatch3

/** Texts as the widgets show them. */
object DisplayUtils {
    /** A route's direction ("Вокзал — Восток") on one line, without extra spaces. */
    @JvmStatic
    fun formatDirection(direction: String): String = direction.trim().replace(Regex("\\s+"), " ")
}
