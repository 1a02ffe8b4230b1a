/*
 * Subclass of p_2 implementing m_2 that adds only a mutable, initially null o_2 field.
 */
package app.state;

import G0.m_2;

import H0.o_2;

import i0.p_2;

public final class AppStateHolder extends p_2 implements m_2 {
    public o_2 state;
}
