// Bridge: the minified Kotlin stdlib helper (R8 merged many into one class); W is
// kotlin.ResultKt.throwOnFailure; P(pager, tabPositions) is material3's Modifier.tabIndicatorOffset at
// the pager's (E.d_2) current page.
package o6;

public final class d_2 {
    public static androidx.compose.ui.Modifier P(E.d_2 pager, java.util.List<?> tabPositions) {
        return androidx.compose.material3.TabRowDefaults.INSTANCE.tabIndicatorOffset(
                androidx.compose.ui.Modifier.Companion, (androidx.compose.material3.TabPosition) tabPositions.get(pager.j()));
    }

    public static void W(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
