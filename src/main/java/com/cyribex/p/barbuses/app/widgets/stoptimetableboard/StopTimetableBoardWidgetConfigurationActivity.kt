/*
 * Hosts the configuration screen for a stop timetable board widget, opened either by the host's
 * configure step or by the custom widget-pinned action. onCreate reads the widget id and, only for
 * a pinned launch, reads a StopRequest from the intent through the city lookup. The id and request
 * seed a TimetableViewModel, which TransportIconContent gets lazily, with 1 as its last argument.
 * loadingState values go to applyConfigResult and errorState values go to finishConfiguration.
 * Both flows are collected on the lifecycle scope, so collection stops when the activity is
 * destroyed.
 */
package com.cyribex.p.barbuses.app.widgets.stoptimetableboard

import android.appwidget.AppWidgetManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.cyribex.p.barbuses.R
import app.intent.CityLookupHolder
import app.timetable.model.StopRequest
import bridge.Content
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.widget2.TransportIconContent
import app.widget3.TimetableViewModel
import stopboardwidget.applyConfigResult
import stopboardwidget.finishConfiguration

internal class StopTimetableBoardWidgetConfigurationActivity : ComponentActivity() {

    companion object {
        /** The stability of this class as the composable content reads it. */
        @JvmField
        val stable = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_BarBuses)
        super.onCreate(savedInstanceState)

        // Set first, so any exit before a later result reports the configuration to the host as
        // cancelled.
        setResult(RESULT_CANCELED)

        val isPinned = intent?.action == "com.example.p.barbuses.action.WIDGET_PINNED"
        val appWidgetId = intent?.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID,
        ) ?: AppWidgetManager.INVALID_APPWIDGET_ID
        // A pinned launch without an id crashes, while a plain configure launch without one just
        // finishes.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            if (isPinned) {
                throw IllegalStateException("New widgetId wasn't received!")
            } else {
                finish()
                return
            }
        }

        var config: StopRequest? = null
        if (isPinned) {
            config = CityLookupHolder.instance.findLookup().readStopTimetableBoardItem(intent)
        }

        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Built only when no retained TimetableViewModel exists, using this launch's id and
        // request.
        val viewModel by viewModels<TimetableViewModel> {
            viewModelFactory {
                initializer { TimetableViewModel(appWidgetId, config) }
            }
        }

        setContent(content = Content.of(
            TransportIconContent(
                G7.i.of(lazy { viewModel }),
                isPinned,
                1,
            )
        ))

        viewModel.loadingState
            .onEach { applyConfigResult(this, appWidgetId, it) }
            .launchIn(lifecycleScope)
        viewModel.errorState
            .onEach { finishConfiguration(this, appWidgetId, it) }
            .launchIn(lifecycleScope)

    }
}
