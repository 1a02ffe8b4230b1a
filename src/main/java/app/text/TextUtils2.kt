/*
 * Appends the parts in order; a null part adds the text "null", as StringBuilder.append does.
 */
package app.text

/** String building as the compiled code writes it (no file holds it): concat(parts) is a StringBuilder of them. */
object TextUtils2 {
    @JvmStatic fun concat(vararg parts: String?): StringBuilder = StringBuilder().apply { parts.forEach { append(it) } }
}
