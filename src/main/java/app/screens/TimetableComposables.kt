/*
 * Builds the Compose UI of the timetable screen. ShowTimetable gets the view model and passes its
 * state to ShowContent. ShowContent lays out a Scaffold with a top bar and a kind-2
 * TimetableHeaderContent list, and adds an AlertDialog whenever the state holds a dialog.
 * ShowVersionItem, ShowRouteItem and ShowLabel each draw a single row. A version row blinks, using
 * highlightAnimation, when its version is the latest but not yet active.
 */
package app.screens

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.arrivals.ShowRouteHeader
import app.icons.check.checkIcon
import app.icons.label.labelIcon
import app.state.TimetableState
import app.ui.transportTypeIcon

/**
 * Animation used to highlight the latest, not yet active version.
 */
val highlightAnimation = tween<Color>(durationMillis = 500, easing = LinearEasing)

/**
 * Draws the label icon and the text in one row; weight(1f) gives the text all the width left after
 * the icon and its 32dp of horizontal padding.
 */
@Composable
fun ShowLabel(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = labelIcon,
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 16.dp),
            tint = MaterialTheme.colorScheme.onSurface,
        )
        Text(
            text = text,
            modifier = Modifier
                .padding(end = 16.dp)
                .weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Timetable Screen
 */
@Composable
fun ShowTimetable() {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the state
    // outlives recomposition.
    val viewModel: TimetableScreenViewModel = viewModel()
    ShowContent(viewModel.state)
}

/**
 * Content section
 */
@Composable
fun ShowContent(state: TimetableState) {
    // The Scaffold's inner padding goes to the kind-2 content, which uses it as the LazyColumn's
    // content padding so the list clears the top bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { TimetableTopBar() },
    ) { padding ->
        TimetableHeaderContent(state, 2).Content(padding)
    }
    // The dialog is drawn only while state.dialog holds a value; onDismissRequest runs its
    // onDismiss, and both buttons receive the same dialog object.
    val dialog = state.dialog.value
    if (dialog != null) {
        AlertDialog(
            onDismissRequest = dialog.onDismiss,
            confirmButton = { TimetableDialogConfirmButton(dialog) },
            dismissButton = { TimetableDialogDismissButton(dialog) },
            icon = { TimetableDialogIcon() },
            title = { TimetableDialogTitle() },
            text = { TimetableDialogText() },
        )
    }
}

/**
 * Show version list item
 */
@Composable
fun ShowVersionItem(version: TimetableVersion) {
    val surfaceColor = MaterialTheme.colorScheme.surface
    val onSurfaceColor = MaterialTheme.colorScheme.onSurface
    val isLatest = version.isLatest
    val isActive = version.isActive

    // Both colors are State values, so the code below reads .value the same way in either branch
    // and follows the animation frame by frame.
    val backgroundColor: State<Color>
    val contentColor: State<Color>
    // Only a latest, inactive version blinks; a version that is latest and active stays still and
    // shows the check icon, as do older versions.
    if (isLatest && !isActive) {
        // Blink between the surface and tertiary container colors
        val transition = rememberInfiniteTransition()
        // With RepeatMode.Reverse each 500ms tween runs one way, so going from surface to
        // tertiaryContainer and back takes 1000ms; one shared transition keeps background and
        // content colors in step.
        backgroundColor = transition.animateColor(
            surfaceColor,
            MaterialTheme.colorScheme.tertiaryContainer,
            infiniteRepeatable(highlightAnimation, RepeatMode.Reverse),
        )
        contentColor = transition.animateColor(
            onSurfaceColor,
            MaterialTheme.colorScheme.onTertiaryContainer,
            infiniteRepeatable(highlightAnimation, RepeatMode.Reverse),
        )
    } else {
        // Fixed colors are wrapped in remembered State so they match the animated branch's type.
        backgroundColor = remember { mutableStateOf(surfaceColor) }
        contentColor = remember { mutableStateOf(onSurfaceColor) }
    }

    // background comes before padding, so the color fills the padded area too, and a click
    // anywhere in the row runs version.onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor.value)
            .clickable(onClick = version.onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted column takes all the width left by the icon, which pushes the check icon to
        // the right end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(version.titleResId),
                color = contentColor.value,
                style = MaterialTheme.typography.labelLarge,
            )

            Text(
                text = version.versionName,
                modifier = Modifier.padding(top = 2.dp),
                color = contentColor.value,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        // Only the active version gets the check icon, tinted with the row's content color.
        if (isActive) {
            Icon(
                imageVector = checkIcon,
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 8.dp),
                tint = contentColor.value,
            )
        }
    }
}

/**
 * Show route list item
 */
@Composable
fun ShowRouteItem(route: Route) {
    // Lays out the transport icon, a header from the type and number, and the name, which
    // weight(1f) stretches over the remaining width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Transport type
        Icon(
            imageVector = transportTypeIcon(route.transportType),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface,
        )

        ShowRouteHeader(
            route.transportType,
            route.number,
            Modifier.padding(start = 4.dp, end = 8.dp),
        )

        Text(
            text = route.name,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
