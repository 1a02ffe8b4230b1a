// Bridge: kotlinx.coroutines' Flow under an invented name (the type compiled code keeps a flow
// in); the flow classes of this package and bridge.FlowBridge are ones.
package flow;

public interface Flow extends kotlinx.coroutines.flow.Flow<Object> {
}
