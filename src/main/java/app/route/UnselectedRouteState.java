/*
 * A singleton OptionsState that RouteToggleAction sets after each pin or unpin click.
 */
package app.route;

public final class UnselectedRouteState implements OptionsState {
   public static final UnselectedRouteState instance = new UnselectedRouteState();
}
