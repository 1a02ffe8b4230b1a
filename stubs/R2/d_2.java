// Bridge: kotlinx.coroutines' Flow under a minified name; R2.Flows.of(flow) is a Flow as this
// type.
package R2;

public interface d_2 extends kotlinx.coroutines.flow.Flow<Object> {
}
