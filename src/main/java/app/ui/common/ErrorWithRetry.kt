package app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cyribex.p.barbuses.R

/** A start screen's failure: [message] in the middle, and a button ([label], "Try again") that runs [onRetry]. */
@Composable
fun ErrorWithRetry(
    message: String,
    onRetry: () -> Unit,
    label: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.try_again)) },
) = Column(
    Modifier.fillMaxSize().padding(horizontal = 30.dp),
    Arrangement.Center,
    Alignment.CenterHorizontally,
) {
    Text(message, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyLarge)
    Button(onRetry, Modifier.padding(top = 16.dp), content = label)
}
