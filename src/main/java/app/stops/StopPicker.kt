/*
 * Holds one stop field's observable state: the text and selection, whether the suggestion menu is
 * open, and the not-found flag. Every edit goes through onValueChange, which opens the menu and
 * clears the flag, and select reuses it. suggestions calls suggest with the current text on each
 * read.
 */
package app.stops

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * A stop field of the route search: its text, the stop names that [suggest] offers for it (the
 * menu under the field, open while typing), and [state], set when a search found no stop of the
 * name typed.
 */
class StopPicker(private val suggest: (String) -> List<String>) {
    val expanded = mutableStateOf(false)
    var textFieldValue by mutableStateOf(TextFieldValue())
        private set
    val state = mutableStateOf(false)

    val suggestions: List<String>
        get() = suggest(textFieldValue.text)

    fun onValueChange(value: TextFieldValue) {
        textFieldValue = value
        expanded.value = true
        state.value = false
    }

    /** The stop [name] picked from the suggestions. */
    fun select(name: String) {
        // The collapsed range at name.length puts the cursor after the picked name, for example at
        // 4 for a four-letter name.
        onValueChange(TextFieldValue(name, TextRange(name.length)))
        // The menu is closed after onValueChange, which would otherwise leave it open.
        expanded.value = false
    }
}
