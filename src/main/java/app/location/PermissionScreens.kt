/*
 * Compose screens for finding stops by location, chosen by the status of a shared permissions
 * state. RequestLocationPermissions gets a LocationViewModel and builds an accompanist request for
 * coarse and fine location, whose result map goes to the view model's permissionObserver. That
 * observer is handed to PermissionSurface, which collects its uiState and shows a loading,
 * no-permission, GPS-off or location-off screen; with no status it shows PermissionsContainer and
 * its PermissionList. The observer also gets ON_STOP lifecycle events, and its locationSettings
 * events are passed on to navGraph.
 */
package app.location

import android.Manifest
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.NotListedLocation
import androidx.compose.material.icons.outlined.LocationOff
import androidx.compose.material.icons.outlined.SatelliteAlt
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.actions.DispatchAction
import app.flow.UiHelpers
import app.icons.PermissionIcons
import app.state.ObserveAsEvents
import app.timetable.model.SortKey
import app.ui.PermissionRowContent
import com.cyribex.p.barbuses.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState

/**
 * Icon size shared by every status screen and by the all-granted icon in PermissionList.
 */
val IconSize = 48.dp
/**
 * Used as top padding only (bottom is always 0.dp), so stacked icon, text and button are spaced by
 * the top padding of the item below.
 */
val VerticalPadding = 24.dp
val HorizontalPadding = 32.dp

/**
 * Shown for LocationStatus.NOT_AVAILABLE; the button passes the current Context to onOpenSettings,
 * so the caller decides which settings to open.
 */
@Composable
fun LocationOffScreen(onOpenSettings: (Context) -> Unit) {
    // Read during composition because CompositionLocals can only be read in composable scope, not
    // inside the onClick lambda.
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {

        Icon(
            imageVector = Icons.Outlined.LocationOff,
            contentDescription = null,
            modifier = Modifier.size(IconSize),
            tint = MaterialTheme.colorScheme.secondary,
        )
        Text(
            text = stringResource(R.string.all_location_off),
            modifier = Modifier.padding(start = HorizontalPadding, top = VerticalPadding, end = HorizontalPadding, bottom = 0.dp),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        Button(
            onClick = { onOpenSettings(context) },
            modifier = Modifier.padding(start = HorizontalPadding, top = VerticalPadding, end = HorizontalPadding, bottom = 0.dp)
        ) {
            Text(stringResource(R.string.open_settings))
        }

    }
}
/**
 * Shown for LocationStatus.NO_PERMISSION; PermissionSurface passes onRequest here, so the button
 * starts the same permission request as the rejection banner.
 */
@Composable
fun NotListedLocationScreen(
    onClick: () -> Unit // das Click-Event von außen reinreichen
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.NotListedLocation,
            contentDescription = null,
            modifier = Modifier.size(IconSize),
            tint = MaterialTheme.colorScheme.secondary,
        )

        Text(
            text = stringResource(R.string.all_not_listed),
            modifier = Modifier.padding(
                start = HorizontalPadding,
                top = VerticalPadding,
                end = HorizontalPadding,
                bottom = 0.dp
            ),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        Button(
            onClick = onClick,
            modifier = Modifier.padding(
                start = HorizontalPadding,
                top = VerticalPadding,
                end = HorizontalPadding,
                bottom = 0.dp
            )
        ) { Text(stringResource(R.string.grant_permission)) }
    }
}

/**
 * Shown for LocationStatus.SEARCHING; it has no callbacks, so nothing on it can be acted on.
 */
@Composable
fun LoadingScreen() {

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {

        CircularProgressIndicator()
        Text(
            text = stringResource(R.string.location_detecting),
            modifier = Modifier.padding(start = HorizontalPadding, top = VerticalPadding, end = HorizontalPadding, bottom = 0.dp),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )

    }
}
/**
 * Shown for LocationStatus.GPS_DISABLED; unlike LocationOffScreen it takes a plain lambda, so
 * PermissionSurface captures the Context and calls onOpenSettings itself.
 */
@Composable
fun GpsDisabledScreen(
    onClick: () -> Unit // Klick-Event von außen reinreichen
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Icon(
            imageVector = Icons.Outlined.SatelliteAlt,
            contentDescription = null,
            modifier = Modifier.size(IconSize),
            tint = MaterialTheme.colorScheme.secondary,
        )

        // The message goes through UiHelpers.formatPeriod, the same helper used for the rejection
        // banner title in PermissionsContainer.
        val text = UiHelpers.formatPeriod(stringResource(R.string.all_gps_disabled))

        Text(
            text = text,
            modifier = Modifier.padding(
                start = HorizontalPadding,
                top = VerticalPadding,
                end = HorizontalPadding,
                bottom = 0.dp
            ),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )

        Button(
            onClick = onClick,
            modifier = Modifier.padding(
                start = HorizontalPadding,
                top = VerticalPadding,
                end = HorizontalPadding,
                bottom = 0.dp
            )
        ) {
            Text(stringResource(R.string.open_settings))
        }
    }
}
/**
 * Connects the view model's permissionObserver to the permission request, the screen, the
 * lifecycle and navigation; permissionObserver is the one state object that every part here reads
 * or writes.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestLocationPermissions(
    paddingValues: PaddingValues,
    rowContent: PermissionRowContent,
    navGraph: (SortKey) -> Unit,
    onOpenSettings: (Context) -> Unit
) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so
    // permissionObserver and its state survive recomposition and configuration changes.
    val viewModel: LocationViewModel = viewModel()

    // Both location permissions are requested together; the result map has one entry per
    // permission name, mapped to whether it was granted.
    val permissions = listOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    // Ergebnis der Anfrage wird an den Zustand im ViewModel weitergegeben
    val onPermissionsResult: (Map<String, Boolean>) -> Unit = remember(viewModel.permissionObserver) {
        { result -> viewModel.permissionObserver.onPermissionsResult(result) }
    }

    // The accompanist state launches the system request; its callback gets the result map, which
    // the remembered lambda forwards to permissionObserver.onPermissionsResult. That lambda is
    // rebuilt only when the observer instance changes.
    val permissionsState = rememberMultiplePermissionsState(permissions, onPermissionsResult)

    // Handles for retrying permission request.
    val onRequest: () -> Unit = remember(permissionsState) {
        {
            // A DispatchAction is built from permissionsState and invoked on each call of
            // onRequest; the surrounding remember is keyed on permissionsState, so a new state
            // object gives a new callback.
            DispatchAction(permissionsState, 5)()
        }
    }

    // The observer is passed as the PermissionsState, so the same object supplies uiState and
    // refresh() to the screen.
    PermissionSurface(
        state = viewModel.permissionObserver,
        paddingValues = paddingValues,
        rowContent = rowContent,
        onOpenSettings = onOpenSettings,
        onRequest = onRequest,
    )

    // The bound method reference forwards each ON_STOP of the current lifecycle owner to the
    // observer.
    LifecycleEventEffect(Lifecycle.Event.ON_STOP, onEvent = viewModel.permissionObserver::lifecycleOnStop)

    // Each value emitted on locationSettings is handed to navGraph as a SortKey.
    ObserveAsEvents(viewModel.permissionObserver.locationSettings) { navGraph(it) }

}

/**
 * When state.rejected is true, a banner with a request button sits above the list; otherwise the
 * list fills the whole space.
 */
@Composable
fun PermissionsContainer(
    state: PermissionsUiState,
    rowContent: PermissionRowContent,
    onRequest: () -> Unit,
    onRetry: () -> Unit
) {
    if (state.rejected) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Hinweisbanner über der Liste
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.errorContainer)
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                horizontalAlignment = Alignment.End
            ) {
                // Styled with the error-container colours so the banner stands out from the list
                // below.
                Text(
                    text = UiHelpers.formatPeriod(stringResource(R.string.permission_list_rejected_title)),
                    color = MaterialTheme.colorScheme.onErrorContainer,
                    style = MaterialTheme.typography.bodySmall
                )
                // Reuses onRequest, so this button starts the same request as the NO_PERMISSION
                // screen.
                TextButton(
                    onClick = onRequest,
                ) {
                    Text(stringResource(R.string.grant_permission))
                }
            }
            // weight(1f) gives the list only the height left under the banner, so the banner stays
            // on screen while the list scrolls.
            PermissionList(state.permissions as List<Any?>, rowContent, onRetry, Modifier.fillMaxWidth().weight(1f))
        }
    } else {
        PermissionList(state.permissions as List<Any?>, rowContent, onRetry, Modifier.fillMaxSize())
    }
}


/**
 * Padded by the caller's paddingValues so the content stays clear of the surrounding scaffold
 * bars.
 */
@Composable
fun PermissionSurface(
    state: PermissionsState,
    paddingValues: PaddingValues,
    rowContent: PermissionRowContent,
    onOpenSettings: (Context) -> Unit,
    onRequest: () -> Unit
) {

    Surface(
        modifier = Modifier.fillMaxSize().padding(paddingValues)
    ) {
        // collectAsState subscribes to the StateFlow and recomposes whenever the observer
        // publishes a new uiState.
        val uiState by state.uiState.collectAsState()
        // Until there are stops to show, the screen says why: searching, no permission (with its
        // request), GPS off or no location found (with the location settings).
        val context = LocalContext.current
        // A non-null status replaces the list with one full-screen message; for example
        // GPS_DISABLED shows GpsDisabledScreen. A null status shows PermissionsContainer with the
        // whole uiState.
        when (uiState.status) {
            LocationStatus.SEARCHING -> LoadingScreen()
            LocationStatus.NO_PERMISSION -> NotListedLocationScreen(onRequest)
            LocationStatus.GPS_DISABLED -> GpsDisabledScreen { onOpenSettings(context) }
            // LocationOffScreen gets onOpenSettings unchanged and reads its own Context, unlike
            // the GPS branch above, which wraps it with the captured context.
            LocationStatus.NOT_AVAILABLE -> LocationOffScreen(onOpenSettings)
            // Retry from the empty state or from pull-to-refresh calls state.refresh() on the
            // observer.
            null -> PermissionsContainer(
            state = uiState,
            rowContent = rowContent,
            onRequest = onRequest,
            onRetry = { state.refresh() },
        )
        }
    }
}


/**
 * An empty list shows the all-granted message with a Try again button; otherwise the items are
 * shown in a pull-to-refresh LazyColumn, one row per item through rowContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PermissionList(
    list: List<Any?>,
    rowContent: PermissionRowContent,
    onRetry: () -> Unit,
    modifier: Modifier
) {
    if (list.isEmpty()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {

            Icon(
                imageVector = PermissionIcons.allGranted,
                contentDescription = null,
                modifier = Modifier.size(IconSize),
                tint = MaterialTheme.colorScheme.secondary,
            )

            Text(
                text = stringResource(R.string.permission_list_all_granted),
                modifier = Modifier.padding(start = HorizontalPadding, top = VerticalPadding, end = HorizontalPadding, bottom = 0.dp),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            // Calls onRetry, which PermissionSurface wires to state.refresh().
            Button(
                onClick = onRetry,
                modifier = Modifier.padding(start = HorizontalPadding, top = VerticalPadding, end = HorizontalPadding, bottom = 0.dp)
            ) {
                Text(stringResource(R.string.try_again))
            }

        }
    } else {
        // Uses the caller's modifier: weight(1f) under the banner, or fillMaxSize without it.
        Box (modifier = modifier) {
            // A local flag kept across recompositions by remember; it is not linked to when the
            // refresh started by onRetry finishes.
            var isRefreshing by remember { mutableStateOf(false) }
            val refreshState = rememberPullToRefreshState()

            // Liste lässt sich per Pull-to-Refresh neu laden
            PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = {
                    isRefreshing = true
                    onRetry()
                },
                modifier = Modifier.fillMaxSize(),
                state = refreshState,
            ) {
                // Each element, of whatever type, is drawn by rowContent.Content.
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(list) { permission ->
                        rowContent.Content(permission)
                    }
                }
            }

            // Pulling sets isRefreshing to true and calls onRetry. The key change restarts this
            // effect, animateToHidden suspends until the indicator is hidden, and the flag goes
            // back to false. That restart finds false and does nothing, so the indicator hides
            // right after onRetry returns.
            LaunchedEffect(isRefreshing) {
                if (isRefreshing) {
                    refreshState.animateToHidden()
                    isRefreshing = false
                }
            }
        }
    }
}
