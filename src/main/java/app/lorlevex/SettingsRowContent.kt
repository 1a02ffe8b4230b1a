/*
 * Draws one placeholder row of a lazy list: a circular avatar, a flexible bar and a right-aligned
 * column of two short bars, all filled with the theme's surfaceVariant colour, followed by a
 * Separator except at index 9.
 */
@file:JvmName("SettingsRowContent")

package app.lorlevex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val SettingsRowContent: @Composable LazyItemScope.(Int) -> Unit = { index ->
    val color = MaterialTheme.colorScheme.surfaceVariant
    Row(placeholderRowModifier, verticalAlignment = Alignment.CenterVertically) {
        Spacer(placeholderAvatarModifier.size(48.dp).background(color, CircleShape))
        val barHeight = 22.dp
        // weight(1f) gives the bar all leftover width. Because padding comes before background,
        // the 22 dp end gap stays uncoloured.
        Spacer(Modifier.height(barHeight).weight(1f).padding(end = barHeight).background(color))
        Column(placeholderColumnModifier, horizontalAlignment = Alignment.End) {
            Spacer(Modifier.size(40.dp, 14.dp).background(color))
            // With End alignment both bars share a right edge, so the 40 dp bar starts 12 dp
            // further right than the 52 dp one.
            Spacer(Modifier.padding(top = 2.dp).size(52.dp, 18.dp).background(color))
        }
    }
    // no separator after the row at index 9
    if (index != 9) {
        Separator()
    }
}

/** The placeholder row as compiled code takes it (ComposableLambdas.sheetLambda). */
@JvmField
val INSTANCE = SettingsRowContent
