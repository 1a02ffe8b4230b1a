// Bridge: kotlinx.coroutines' CoroutineScope under a minified name (the scope
// rememberCoroutineScope keeps, as compiled code holds it).
package u8;

public interface c_2 extends kotlinx.coroutines.CoroutineScope {
}
