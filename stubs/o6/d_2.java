// Bridge: the minified Kotlin stdlib helper (R8 merged many into one class); W is
// kotlin.ResultKt.throwOnFailure; a(modifier, state, ..., content, composer, changed, mask) is
// foundation's LazyColumn in its $default form (a set mask bit leaves that parameter at its
// default: bits 0, 1 the modifier and the state, 2-6 the padding, direction, arrangement,
// alignment and fling, which the code always leaves).
package o6;

public final class d_2 {
    public static void a(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.lazy.LazyListState state, Object contentPadding,
                         Object reverseLayout, Object arrangement, Object alignment, boolean userScrollEnabled, Object content,
                         androidx.compose.runtime.Composer composer, int changed, int mask) {
        bridge.LazyColumns.lazyColumn((mask & 1) != 0 ? null : modifier, (mask & 2) != 0 ? null : state, content, composer);
    }

    public static void W(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
