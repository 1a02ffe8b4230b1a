package settings

/** The colours of the app's theme (DynamicColors from Android 12). */
enum class AppTheme {
    DynamicColors, Green, Blue, Violet;

    companion object {
        /** The entries as compiled Java code reads them (a static field). */
        @JvmField
        @Suppress("DEPRECATION")
        val entries = R7.a_2(values().toList())
    }
}
