// Bridge: kotlin.NoWhenBranchMatchedException under a minified name (an exhaustive when's else).
package I1;

public final class e_2 extends kotlin.NoWhenBranchMatchedException {
}
