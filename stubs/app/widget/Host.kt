// Bridge: foundation's PagerState under invented names in an app package (the pager whose page a
// tab selects): Host is the minified E.d_2, WidgetSize.select(host, page) is animateScrollToPage.
package app.widget

typealias Host = E.d_2

object WidgetSize {
    suspend fun select(host: Host, page: Int) = host.state.animateScrollToPage(page)
}
