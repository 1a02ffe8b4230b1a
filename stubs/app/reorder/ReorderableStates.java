// Bridge: the Reorderable library's list state built the way its rememberReorderableLazyListState
// builds it (the constructors are internal to Kotlin, public to Java): see Reorderable.kt.
package app.reorder;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import sh.calvin.reorderable.AbsolutePixelPadding;
import sh.calvin.reorderable.ReorderableLazyListState;
import sh.calvin.reorderable.Scroller;

final class ReorderableStates {
    private ReorderableStates() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    static ReorderableLazyListState create(LazyListState listState, CoroutineScope scope, State onMove, float scrollThreshold,
                                           Function0<Float> scrollAmount, Function2 shouldItemMove) {
        // The padding is always zero and the direction always Ltr, where the library's remember
        // function uses the given padding and the current layout direction.
        return new ReorderableLazyListState(listState, scope, onMove, scrollThreshold, new AbsolutePixelPadding(0f, 0f, 0f, 0f),
                new Scroller(listState, scope, scrollAmount), LayoutDirection.Ltr, shouldItemMove);
    }
}
