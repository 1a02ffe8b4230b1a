/*
 * Holds when the last update check ran and whether to warn.
 */
package app.screens

import app.time.DateTime

data class TimetableUpdateLastCheck(
    val was: DateTime,
    val showWarning: Boolean,
)
