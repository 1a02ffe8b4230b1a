package app.display

import app.dispatch3.DisplayUtils

/** A route's direction as a row shows it: on one line, without extra spaces. */
fun String.formatDetails(): String = DisplayUtils.formatDirection(this)
