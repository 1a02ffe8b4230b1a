/*
 * A RouteItem carrying only a duration, with no vehicle or stop data.
 */
package app.pages

import app.time.Time

data class Transfer(val duration: Time) : RouteItem
