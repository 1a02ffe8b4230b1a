package h5

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bridge.Call

/**
 * The header above a section of a list (the pinned routes, all routes, the pinned stops, all
 * stops), as compiled code calls it: Icon(text, composer, changed). Callers also name it
 * widgets.BrushSpec.draw.
 */
object BrushSpec {
    @JvmStatic
    fun Icon(text: String, composer: Composer, changed: Int) = Call.composable(composer) {
        Text(
            text = text,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}
