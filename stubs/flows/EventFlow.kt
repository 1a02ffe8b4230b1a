// Bridge: kotlinx.coroutines' MutableSharedFlow under another invented name (bridge.EventFlows
// makes one; flows.Flows.sharedFlow).
package flows

interface EventFlow : kotlinx.coroutines.flow.MutableSharedFlow<Any?>
