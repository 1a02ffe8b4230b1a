/*
 * Builds the theme settings screen: a Material 3 scaffold with a back button, whose body is a
 * content lambda made once per view model from its theme state. Theme rows share OptionRow, which
 * shows a radio button, a title and a swatch slot. The swatch is a box sized from lineWidth, and
 * EdgeLinesDrawer paints its background from two packed colour values. The overloads that take a
 * composer run the same composable rows through Call.composable. ThemeListItems fills a lazy list
 * with one item per available theme, followed by a single switch item.
 */
package app.settings2

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.icons.BackArrow
import app.theme.MaterialContrastColors
import app.theme.MaterialDarkColors
import app.theme.MaterialLightColors
import app.arrivals2.ListItemContent
import bridge.Call
import bridge.items
import bridge.ComposerBridge
import com.cyribex.p.barbuses.R
import settings.AppTheme

/**
 * The theme screen (settings_theme) and the pieces its compiled code calls (ThemeSwitchContent,
 * EdgeLinesDrawer): the themes on offer (dynamic colours only from Android 12), each a row with its
 * swatch, the chosen one marked, then the always-dark switch. A choice is stored at once
 * (ThemeSettingsViewModel) and the app's theme (app.theme.ThemeContent) follows the stored value.
 */
object ThemeSettingsScreen {
    /** The swatch's radius, in dp (EdgeLinesDrawer). */
    @JvmField
    val lineWidth = 12f

    /** A row with a switch; a click anywhere on it calls [onClick]. */
    @JvmStatic
    fun SwitchSettingLayout(checked: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) =
        Call.composable(composer) { SwitchRow(R.string.settings_theme_always_dark, checked) { onClick.invoke() } }

    /** The always-dark switch; [onChange] gets the new value. */
    @JvmStatic
    fun DarkThemeSwitch(checked: Boolean, onChange: Function1<Any?, Any?>, composer: Composer, changed: Int) =
        Call.composable(composer) { SwitchRow(R.string.settings_theme_always_dark, checked) { onChange.invoke(!checked) } }

    /**
     * Both switch entry points use this row. The Switch is display-only and the row's click is its
     * one handler, so each caller decides what a tap means.
     */
    @Composable
    private fun SwitchRow(title: Int, checked: Boolean, onClick: () -> Unit) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(title), Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
            Switch(checked = checked, onCheckedChange = null)
        }
    }

    /** The screen, with its view model. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Screen() {
        val viewModel: ThemeSettingsViewModel = viewModel()
        // Null when no back-press owner is provided, in which case the back button does nothing.
        val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.settings_theme)) },
                    navigationIcon = { IconButton(onClick = { dispatcher?.onBackPressed() }) { Icon(BackArrow, null) } },
                )
            },
        ) { padding ->
            val body = remember(viewModel) { ThemeSwitchContent(viewModel.themeState, 1) }
            // The remembered lambda is reused across recompositions and is called with the
            // scaffold's padding and the current composer.
            body.invoke(A.o0_2(padding), ComposerBridge.wrap(currentComposer), 0)
        }
    }
}

/** The dynamic-colours choice. */
@Composable
fun DynamicColorsOption(selected: Boolean, onClick: () -> Unit) = OptionRow(R.string.settings_theme_dynamic, selected, onClick) {}

/** A palette's choice, with its swatch: the palette's primary colour, outlined. */
@Composable
fun ColorThemeOption(theme: AppTheme, selected: Boolean, onClick: () -> Unit) {
    // Green and Blue each get their own title and palette, and every other theme falls to the
    // violet title and the contrast palette.
    val (title, palette) = when (theme) {
        AppTheme.Green -> R.string.settings_theme_green to MaterialLightColors.darkScheme
        AppTheme.Blue -> R.string.settings_theme_blue to MaterialDarkColors.darkScheme
        else -> R.string.settings_theme_violet to MaterialContrastColors.highContrastDarkScheme
    }
    // The primary colour comes from the option's palette, while the outline comes from the
    // screen's current theme. Both are passed on as packed Long values.
    val primary = palette.scheme.primary.value.toLong()
    val outline = MaterialTheme.colorScheme.outline.value.toLong()
    OptionRow(title, selected, onClick) {
        // The box is twice lineWidth, so 24 dp for 12, which a radius of lineWidth fills exactly.
        Box(Modifier.size((2 * ThemeSettingsScreen.lineWidth).dp).drawBehind { EdgeLinesDrawer(primary, outline).invoke(r0.d_2(this)) })
    }
}

// The two choices as the compiled theme rows (ListItemContent kind 3) call them, with their composer.

fun DynamicColorsOption(selected: Boolean, onClick: () -> Unit, composer: W.o_2, changed: Int) =
    Call.composable(composer) { DynamicColorsOption(selected, onClick) }

/**
 * The composer given here is handed to Call.composable, which runs the composable ColorThemeOption
 * with it.
 */
fun ColorThemeOption(theme: AppTheme, selected: Boolean, onClick: () -> Unit, composer: W.o_2, changed: Int) =
    Call.composable(composer) { ColorThemeOption(theme, selected, onClick) }

@Composable
private fun OptionRow(title: Int, selected: Boolean, onClick: () -> Unit, swatch: @Composable () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // With a null onClick the radio button only shows the selection, and the row's click makes
        // the choice.
        RadioButton(selected = selected, onClick = null)
        Text(stringResource(title), Modifier.weight(1f).padding(horizontal = 16.dp), style = MaterialTheme.typography.bodyLarge)
        // The slot comes after the weighted title, so swatches line up at the row's end. The
        // dynamic-colours option passes an empty slot.
        swatch()
    }
}

/**
 * The theme list (ThemeSwitchContent's content), the role R8 merged into
 * app/dispatch2/LambdaDispatcher as kind 16, moved: each theme on offer (its rows,
 * app/arrivals2/ListItemContent kind 3), then the always-dark switch (ThemeSwitchContent kind 0).
 */
class ThemeListItems(private val holder: ThemeSettingsHolder) : d8.c_2 {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as LazyListScope
        // The holder's themes are read on every call, and their count decides how many items are
        // added.
        val themes = holder.availableThemes as List<*>
        // One lazy item per theme, each built by the same ListItemContent over the whole list.
        scope.items(themes.size, null, { "b" }, e0.a_2(-632812321, ListItemContent(themes, holder, 3), true))
        // Added after all theme items in this call, so the always-dark switch ends the list.
        A.B_2.q(scope, "c", e0.a_2(-1185577290, ThemeSwitchContent(holder, 0), true), 1)
        return Unit
    }
}
