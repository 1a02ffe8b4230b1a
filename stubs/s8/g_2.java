// Bridge: kotlinx.coroutines' Flow under a minified name (the type compiled code keeps a flow in);
// bridge.FlowBridge and s8.J_2, s8.I_2, s8.r_2 are ones.
package s8;

public interface g_2 extends kotlinx.coroutines.flow.Flow<Object> {
}
