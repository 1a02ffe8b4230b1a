/*
 * Draws a full-screen column with a done message and a Finish button. The column has 32 dp of
 * padding on every side, and its two children are centred vertically with 24 dp between them. The
 * button only passes the tap on to onFinish.
 */
package finish

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import bridge.Call
import com.cyribex.p.barbuses.R
import functions.Lambda0

/**
 * The last screen of a widget configuration (WidgetLambda, as compiled code calls it with its
 * composer): the widget is set up; Finish runs [onFinish] (the view model's finish event: the widget
 * is updated and the configuration closes).
 */
object BrushSpec {
    @JvmStatic
    fun finishScreen(onFinish: Lambda0, composer: Composer, changed: Int) = Call.composable(composer) {
        Column(
            Modifier.fillMaxSize().padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Both strings come from resources, so they follow the device locale.
            Text(stringResource(R.string.widget_config_done), style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center)
            // Each tap calls onFinish again; the button stays enabled after the first tap.
            Button(onClick = { onFinish.invoke() }) { Text(stringResource(R.string.widget_config_finish)) }
        }
    }
}
