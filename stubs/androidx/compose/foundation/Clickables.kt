// Bridge: foundation's Modifier.combinedClickable under a minified name: f(onLongClick, onClick).
package androidx.compose.foundation

import androidx.compose.ui.Modifier

@OptIn(ExperimentalFoundationApi::class)
fun Modifier.f(onLongClick: () -> Any?, onClick: () -> Any?): Modifier =
    combinedClickable(onLongClick = { onLongClick() }, onClick = { onClick() })
