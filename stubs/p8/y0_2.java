// Bridge: kotlinx.coroutines' Job under a second minified name (the type of launch's result);
// C_2.B hands one out (bridge.JobBridge).
package p8;

public interface y0_2 extends r0_2 {
}
