// Bridge: the minified kotlinx.serialization builtins helper; r(s) is BuiltinSerializersKt.getNullable
// (s.nullable); l is Navigation's NavGraph.findStartDestination (as an S1.w_2). R8 also keeps here
// the static cache f of a compiled icon (the search's Outlined.Cancel, an ImageVector) and the app's
// route of a home tab, t(tab) (app.nav.NavRoutes.routeFor).
package J4;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class g_2 {
    public static androidx.compose.ui.graphics.vector.ImageVector f;

    public static String t(app.timetable.model.MainTab tab) {
        return app.nav.NavRoutes.routeFor(tab);
    }

    public static KSerializer r(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    public static S1.w_2 l(androidx.navigation.NavGraph graph) {
        return new S1.w_2(navgraph.Alignments.findStartDestination(graph).id);
    }
}
