/*
 * Suspending wrapper that passes the route and integer straight to G_2.g.
 */
package app.route

import E.G_2
import E.d_2

suspend fun timedRefresh(route: d_2, i: Int) {
    G_2.g(route, i)
}
