// Bridge: kotlinx.coroutines' Job under a minified name (a launched job as compiled code keeps it).
package p8;

public interface r0_2 extends kotlinx.coroutines.Job {
}
