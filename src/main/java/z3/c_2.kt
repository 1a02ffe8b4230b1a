/*
 * Shows the day-shifts screen: a top bar with a back button, and a list of shifted dates read from
 * the f_2 view model's state. While that state is null, a progress indicator is shown instead.
 * Once the state is set, each date becomes a row with its weekday, its formatted date and the
 * weekday whose timetable it runs as. Rows for dates before today are drawn at half opacity. The
 * static entry points a and screen wrap the composables for callers that pass a Composer directly.
 */
package z3

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.time.DateTimeCompanion
import bridge.Call
import com.cyribex.p.barbuses.R
import java.text.DateFormatSymbols

/** The day-shifts screen (the day_shifts destination) and its rows. */
object c_2 {
    /** A row as compiled code calls it (app/settings2/ComposeSettingLambda mode 2 restarts it). */
    @JvmStatic
    fun a(item: d_2, enabled: Boolean, composer: Composer, changed: Int) = Call.composable(composer) { DayShiftRow(item, enabled) }

    /** The screen as compiled code calls it (app.stops.StopComposables.showStop, the root nav graph's day_shifts). */
    @JvmStatic
    fun screen(composer: Composer) = Call.composable(composer) { DayShiftsScreen() }

    /** The screen: its title, then the shifted dates; a progress mark while they load. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun DayShiftsScreen() {
        // viewModel() returns the instance kept for the current owner, so the load in f_2's init
        // starts once and survives recomposition.
        val viewModel: f_2 = viewModel()
        // With no dispatcher owner the back button does nothing, because the call is null-safe.
        val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.day_shifts_title)) },
                    navigationIcon = {
                        IconButton(onClick = { dispatcher?.onBackPressed() }) { Icon(Icons.AutoMirrored.Outlined.ArrowBack, null) }
                    },
                )
            },
        ) { padding ->
            val loaded = viewModel.c.a.value
            if (loaded == null) {
                CircularProgressIndicator(Modifier.padding(padding).padding(24.dp))
            } else {
                @Suppress("UNCHECKED_CAST")
                val shifts = loaded.a as List<d_2>
                // today is read again on each recomposition of this content.
                val today = DateTimeCompanion.now().date
                LazyColumn(Modifier.fillMaxSize(), contentPadding = padding) {
                    // An empty list still shows one row, with the no-shifts text.
                    if (shifts.isEmpty()) item { Text(stringResource(R.string.day_shifts_none), Modifier.padding(16.dp)) }
                    items(shifts) {
                        // A date counts as not past when its year is later, or the year is the
                        // same and its day of year is at least today's, so today itself is
                        // enabled. With today on day 100: day 100 is enabled, day 99 is dimmed,
                        // and any day of the next year is enabled.
                        DayShiftRow(it, it.date.year > today.year || it.date.year == today.year && it.date.dayOfYear >= today.dayOfYear)
                        HorizontalDivider()
                    }
                }
            }
        }
    }

    /** A shifted date and the day it runs as; a date already past ([enabled] false) is dimmed. */
    @Composable
    fun DayShiftRow(item: d_2, enabled: Boolean) {
        // Past rows keep the theme's onSurface colour at half alpha.
        val color = MaterialTheme.colorScheme.onSurface.copy(alpha = if (enabled) 1f else 0.5f)
        Column(Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
            // weekdayName maps 1..7 onto the weekday array of DateFormatSymbols, which is indexed
            // by Calendar's Sunday-first constants. Monday 1 gives 1 % 7 + 1 = 2, and Sunday 7
            // gives 0 + 1 = 1.
            Text(weekdayName(item.date.dayOfWeek.rawValue) + ", " + item.date.format(), color = color, style = MaterialTheme.typography.bodyLarge)
            Text(stringResource(R.string.day_shifts_runs_as, weekdayName(item.runsAs.rawValue)), color = color, style = MaterialTheme.typography.bodyMedium)
        }
    }

    /** The day's name in the device's language (1 = Monday .. 7 = Sunday). */
    private fun weekdayName(day: Int): String = DateFormatSymbols.getInstance().weekdays[day % 7 + 1]
}
