// Bridge: kotlinx.coroutines' Flow under a minified type name (a view model's source flow as
// compiled code keeps it); s8.N.of wraps a real flow.
package s8;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public interface N extends Flow<Object> {
    @SuppressWarnings({"rawtypes", "unchecked"})
    static N of(Flow real) {
        return new N() {
            @Override
            public Object collect(FlowCollector collector, Continuation continuation) {
                return real.collect(collector, continuation);
            }
        };
    }
}
