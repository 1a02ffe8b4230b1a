/*
 * Describes one version row: title, name, flags and click action.
 */
package app.screens

data class TimetableVersion(
    val titleResId: Int,
    val versionName: String,
    val isActive: Boolean,
    val isLatest: Boolean,
    val onClick: () -> Unit,
)
