package app.ui

import androidx.compose.ui.unit.dp

/** The spacings the list screens share. */
object Dimens {
    val horizontalPadding = 16.dp
    val paddingHorizontal = horizontalPadding
    val paddingVertical = 8.dp
    val spacing = 8.dp
}
