// Bridge: kotlinx.coroutines flow operators under a minified name: p(flow, scope) is launchIn,
// i(f1, f2, f3, transform) is combine (the transform a compiled suspend lambda of four arguments,
// its continuation handed over wrapped, see bridge.Continuations).
package s8;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class l_2 {
    private l_2() {}

    public static Job p(Flow<?> flow, CoroutineScope scope) {
        return FlowKt.launchIn(flow, scope);
    }

    public static Flow<Object> i(Flow<?> first, Flow<?> second, Flow<?> third, Object transform) {
        return s8.Combine.three(first, second, third, transform);
    }
}
