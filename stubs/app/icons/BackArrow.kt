// Bridge: Material's AutoMirrored.Outlined.ArrowBack icon under an invented name.
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack

val BackArrow = Icons.AutoMirrored.Outlined.ArrowBack
