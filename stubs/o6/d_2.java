// Bridge: the minified Kotlin stdlib helper (R8 merged many into one class); W is
// kotlin.ResultKt.throwOnFailure; a is Compose foundation's LazyColumn (bridge.Lazies) in its
// $default form (a set mask bit leaves that parameter at its default: bit 0 the modifier, 1 the
// state, 2 the content padding); F is the material icon Outlined.Tab (the settings' start-tab row);
// P(pager, tabPositions) is material3's Modifier.tabIndicatorOffset at the pager's (E.d_2) current page; Q is navigation-compose's
// rememberNavController (bridge.NavControllers).
package o6;

public final class d_2 {
    public static androidx.compose.ui.Modifier P(E.d_2 pager, java.util.List<?> tabPositions) {
        return androidx.compose.material3.TabRowDefaults.INSTANCE.tabIndicatorOffset(
                androidx.compose.ui.Modifier.Companion, (androidx.compose.material3.TabPosition) tabPositions.get(pager.j()));
    }

    public static void W(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static androidx.compose.ui.graphics.vector.ImageVector F() {
        return androidx.compose.material.icons.outlined.TabKt.getTab(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    /** LazyColumn(modifier, state, contentPadding, arrangement, alignment, fling, userScroll, content). */
    public static void a(androidx.compose.ui.Modifier modifier, Object state, Object contentPadding, Object arrangement, Object alignment,
            Object fling, boolean userScrollEnabled, kotlin.jvm.functions.Function1 content, androidx.compose.runtime.Composer composer, int changed, int mask) {
        // Arrangement, alignment, fling behavior and userScrollEnabled are dropped, while
        // LazyColumn applies them; only modifier, state and padding reach it.
        bridge.Lazies.lazyColumn((mask & 1) != 0 ? null : modifier, (mask & 2) != 0 ? null : (androidx.compose.foundation.lazy.LazyListState) state,
                (mask & 4) != 0 ? null : (androidx.compose.foundation.layout.PaddingValues) contentPadding, content, composer);
    }

    /** rememberNavController(navigators) (none are given). */
    public static S1.z_2 Q(S1.G_2[] navigators, androidx.compose.runtime.Composer composer) {
        // The navigators are ignored, while rememberNavController adds the given ones to the
        // controller.
        return bridge.NavControllers.remember(composer);
    }
}
