/*
 * Shows a full-width banner with 16dp padding whose form depends on hasIcon. With the icon, it is
 * a row of icon and text in the z color on a y background. Without it, it is plain text in the s
 * color on an r background. Both forms use the l typography style and a rectangular background,
 * reading colors and type from the current composition locals.
 */
package app.settings4

import S.Icon
import S.LocalColorScheme
import S.LocalTypography
import S.Text
import S.l
import a.a_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun SectionMessage(hasIcon: Boolean) {
    if (hasIcon) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalColorScheme.current.y, RectangleShape)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(a_2.E(), contentDescription = null, tint = LocalColorScheme.current.z)
            // The 16dp start padding separates the text from the icon in the same row.
            Text(
                text = stringResource(2131624210),
                modifier = Modifier.padding(start = 16.dp),
                color = LocalColorScheme.current.z,
                style = LocalTypography.current.l
            )
        }
    } else {
        Text(
            text = stringResource(2131624209),
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalColorScheme.current.r, RectangleShape)
                .padding(16.dp),
            color = LocalColorScheme.current.s,
            style = LocalTypography.current.l
        )
    }
}
