/*
 * Draws an icon button that opens a one-item dropdown. The open flag is local to each call site.
 */
package app.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import bridge.Content

/**
 * A top bar's overflow menu with its one item, "Add widget to home screen", as the route-stop
 * timetable and the stop board show it; the compiled pieces draw the overflow icon ([more]), the
 * item's widget icon ([icon]) and its text ([text]). The item closes the menu and calls [onClick].
 */
@Composable
fun AddWidgetMenu(more: Any, icon: Any, text: Any, onClick: () -> Unit) {
    // remember keeps the flag across recompositions, and the menu starts closed each time it
    // enters composition.
    var expanded by remember { mutableStateOf(false) }
    Box {
        IconButton(onClick = { expanded = true }, content = Content.of(more))
        DropdownMenu(expanded, onDismissRequest = { expanded = false }) {
            // The flag is cleared before onClick runs, so the menu is already dismissed whatever
            // onClick does.
            DropdownMenuItem(text = Content.of(text), onClick = { expanded = false; onClick() }, leadingIcon = Content.of(icon))
        }
    }
}
