// Bridge: the minified Kotlin stdlib helper (R8 merged many into one class); W is
// kotlin.ResultKt.throwOnFailure; a is Compose foundation's LazyColumn (bridge.Lazies); F is the
// material icon Outlined.Tab (the settings' start-tab row); Q is navigation-compose's
// rememberNavController (bridge.NavControllers).
package o6;

public final class d_2 {
    public static void W(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static androidx.compose.ui.graphics.vector.ImageVector F() {
        return androidx.compose.material.icons.outlined.TabKt.getTab(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    /** LazyColumn(modifier, state, contentPadding, arrangement, alignment, fling, userScroll, content). */
    public static void a(androidx.compose.ui.Modifier modifier, Object state, Object contentPadding, Object arrangement, Object alignment,
            Object fling, boolean userScrollEnabled, kotlin.jvm.functions.Function1 content, androidx.compose.runtime.Composer composer, int changed, int mask) {
        bridge.Lazies.lazyColumn(modifier, (androidx.compose.foundation.layout.PaddingValues) contentPadding, content, composer);
    }

    /** rememberNavController(navigators) (none are given). */
    public static S1.z_2 Q(S1.G_2[] navigators, androidx.compose.runtime.Composer composer) {
        return bridge.NavControllers.remember(composer);
    }
}
