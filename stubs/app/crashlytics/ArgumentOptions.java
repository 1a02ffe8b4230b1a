// Bridge: Navigation's NavArgument.Builder as compiled code fills it (a nav argument's type, an
// app.nav.state.NavType, and whether it may be null); app.nav.state.NavArgumentBuilder holds one.
package app.crashlytics;

public final class ArgumentOptions {
    public Object type;
    public boolean nullable;
}
