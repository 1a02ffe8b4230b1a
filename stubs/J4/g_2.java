// Bridge: the minified kotlinx.serialization builtins helper; r(s) is BuiltinSerializersKt.getNullable
// (s.nullable). R8 also keeps here the static cache f of a compiled icon (the search's
// Outlined.Cancel, an ImageVector) and the app's route of a home tab, t(tab) (app.nav.NavRoutes.routeFor).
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
}
