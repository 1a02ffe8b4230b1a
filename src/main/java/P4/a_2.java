/*
 * Abstract base that adds nothing to h1_2; b_2 extends it.
 */
package P4;

import R4.h1_2;

public abstract class a_2 implements h1_2{
}
