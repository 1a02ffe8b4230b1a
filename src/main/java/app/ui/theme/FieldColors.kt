/*
 * Builds the colour set for outlined fields that stay disabled, mapping each disabled slot onto
 * the theme colour an enabled outlined field shows, so the field still looks active.
 */
package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable

/**
 * The colours of a field that takes no typing but opens a picker when tapped (disabled, so it
 * takes no input): drawn as an enabled field is.
 */
@Composable
fun disabledFieldColors(): TextFieldColors {
    val colors = MaterialTheme.colorScheme
    // Only the disabled slots are overridden, and every other slot keeps its
    // OutlinedTextFieldDefaults value. The colours are read from the current MaterialTheme
    // whenever this composable runs.
    return OutlinedTextFieldDefaults.colors(
        disabledTextColor = colors.onSurface,
        disabledBorderColor = colors.outline,
        disabledLeadingIconColor = colors.onSurfaceVariant,
        disabledTrailingIconColor = colors.onSurfaceVariant,
        disabledLabelColor = colors.onSurfaceVariant,
        disabledPlaceholderColor = colors.onSurfaceVariant,
    )
}
