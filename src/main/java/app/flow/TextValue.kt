/*
 * Wraps a string as a setting value whose equality and hash depend only on that text.
 */
package app.flow

class TextValue(@JvmField val text: String) : SettingValue {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextValue) return false
        return text == other.text
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }
}
