package app.widget

import android.app.PendingIntent
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.widget.RemoteViews
import app.coroutines.ConfigHolder19
import app.pins.ScheduleSourceImpl
import com.cyribex.p.barbuses.R
import kotlinx.coroutines.flow.first
import settings.AppTheme as ColorSource
import settings.ThemeSettingValue as ColorSetting

object WidgetViewFactory {

    /**
     * Fixed setting used on Android 12 and newer, where the stored color choice is not read.
     */
    private val dynamicColors = ColorSetting(ColorSource.DynamicColors, false)

    /**
     * Returns views with the message.
     *
     * @param text Message to display.
     */
    suspend fun createMessageViews(
        context: Context,
        text: String?
    ): RemoteViews {
        return RemoteViews(context.packageName, R.layout.announcements).apply {
            setTextViewText(R.id.textAnnouncements, text)
        }.let { views ->
            buildWidgetViews(context, views, null)
        }
    }

    /**
     * Returns complete widget views with applied theme background.
     *
     * @param context A host context.
     * @param contentViews Views with widget content.
     * @param pendingIntent Intent for the whole widget to be clickable.
     */
    suspend fun buildWidgetViews(
        context: Context,
        contentViews: RemoteViews,
        pendingIntent: PendingIntent?
    ): RemoteViews {
        // The background layout depends on the theme, so the content views are placed inside a new
        // root rather than styled directly.
        val themeColor = getColorScheme(context)

        val background = when (themeColor) {
            ThemeColor.GreenDark -> R.layout.background_green_dark
            ThemeColor.GreenLight -> R.layout.background_green_light
            ThemeColor.BlueDark -> R.layout.background_blue_dark
            ThemeColor.BlueLight -> R.layout.background_blue_light
            ThemeColor.VioletDark -> R.layout.background_violet_dark
            ThemeColor.VioletLight -> R.layout.background_violet_light
            ThemeColor.DynamicColors -> R.layout.background_dynamic
        }

        return RemoteViews(context.packageName, background).apply {
            // Content is added as the only child of the background container, whose id is
            // android.R.id.background: a launcher applies these views onto the ones it shows.
            removeAllViews(android.R.id.background)
            addView(android.R.id.background, contentViews)
            // With a null intent the widget has no click action.
            if (pendingIntent != null) {
                setOnClickPendingIntent(android.R.id.background, pendingIntent)
            }
        }
    }

    /**
     * Returns the color scheme set by the user, or
     * [ThemeColor.DynamicColors] on Android 12 and newer.
     *
     * @param context A host context.
     */
    suspend fun getColorScheme(context: Context): ThemeColor {
        val color = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            dynamicColors
        } else {
            // Reads only the current stored setting; first suspends until the flow emits once.
            (ConfigHolder19.config.value.value as ScheduleSourceImpl).themeSetting
                .first()
        }
        return when (color.theme) {
            ColorSource.DynamicColors -> ThemeColor.DynamicColors
            ColorSource.Green -> {
                // Dark is chosen if the user forces it or the system is in night mode; for
                // example, forceDarkMode false in night mode still gives GreenDark.
                val dark = color.alwaysUseDarkTheme || context.isDarkTheme
                if (dark) {
                    ThemeColor.GreenDark
                } else {
                    ThemeColor.GreenLight
                }
            }
            ColorSource.Blue -> {
                val dark = color.alwaysUseDarkTheme || context.isDarkTheme
                if (dark) {
                    ThemeColor.BlueDark
                } else {
                    ThemeColor.BlueLight
                }
            }
            ColorSource.Violet -> {
                val dark = color.alwaysUseDarkTheme || context.isDarkTheme
                if (dark) {
                    ThemeColor.VioletDark
                } else {
                    ThemeColor.VioletLight
                }
            }
        }
    }

    // True when the system night mode is on.
    private val Context.isDarkTheme: Boolean
        get() = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
}
