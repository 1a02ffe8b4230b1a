/*
 * invoke passes the event on unchanged and returns whatever navigate returns, so the wrapper adds
 * only the d8.c_2 type.
 */
package app.actions

/**
 * A navigation event handler of the home screen's tabs (a name that no file holds; the tab panes
 * cast their callback to it): hands the event (a chosen route, stop or route stop) to [navigate],
 * one of the nav graph's navigations (app/actions/AppNavGraph).
 */
class ScreenCallback(private val navigate: (Any?) -> Any?) : d8.c_2 {
    override fun invoke(event: Any?): Any? = navigate(event)
}
