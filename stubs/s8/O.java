// Bridge: a state flow of the repositories under a minified name (read as a flow, s8.g_2);
// bridge.FlowBridge is one.
package s8;

public interface O extends g_2 {
}
