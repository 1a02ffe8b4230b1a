// Bridge: a launched kotlinx.coroutines Job as compiled code keeps it, under its minified names
// (p8.y0_2, p8.r0_2); p8.C_2.B hands one out.
package bridge

import kotlinx.coroutines.Job

class JobBridge(private val real: Job) : p8.y0_2, Job by real {
    override fun equals(other: Any?): Boolean = other is JobBridge && other.real === real
    override fun hashCode(): Int = real.hashCode()
}
