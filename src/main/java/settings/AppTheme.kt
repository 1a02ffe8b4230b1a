package settings

/** The colours of the app's theme (DynamicColors from Android 12). */
enum class AppTheme { DynamicColors, Green, Blue, Violet }
