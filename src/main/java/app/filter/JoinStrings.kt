/*
 * Fold step that joins element strings with commas, so "" then a then b gives "a, b".
 */
package app.filter

internal object JoinStrings : (String, ModifierElement) -> String {
    override fun invoke(acc: String, element: ModifierElement): String {
        return if (acc.isEmpty()) element.toString() else "$acc, $element"
    }
}
