// Bridge: Kotlin's NoWhenBranchMatchedException under a minified name.
package I1;

public final class e_2 extends kotlin.NoWhenBranchMatchedException {
}
