/*
 * Builds once, at class load, an immutable one-element list holding a nullable string navigation
 * argument named priority.
 */
package app.transit4;

import app.transit3.Alignments;
import app.crashlytics.ArgumentOptions;
import app.nav.state.NavArgument;
import app.nav.state.NavArgumentBuilder;
import app.nav.state.NavArgumentSpec;
import app.nav.state.NavType;

import java.util.Collections;
import java.util.List;

public abstract class PriorityParams extends Alignments {
    public static final List params;

    static {
        NavArgumentBuilder builder = new NavArgumentBuilder();
        NavType string = NavType.STRING;
        ArgumentOptions argumentOptions = builder.options;
        argumentOptions.type = string;
        argumentOptions.nullable = true;
        NavType configuredType = (NavType) argumentOptions.type;
        // Falls back to STRING when the options hold no type; the type is set just above, so here
        // the result is STRING either way.
        NavType type = configuredType != null ? configuredType : string;
        NavArgumentSpec navArgumentSpec =
                new NavArgumentSpec(type, argumentOptions.nullable);

        params =
                Collections.singletonList(new NavArgument(
                        "priority", navArgumentSpec));
    }
}
