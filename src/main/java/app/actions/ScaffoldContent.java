/*
 * Both branches differ only in the content value passed as the fifth argument to D2_2.g. The
 * stored d8.a_2 callable goes first, followed by the fixed 196608 and 30.
 */
package app.actions;

import S.D2_2;

import app.permission.PermissionComposables;

import transport.ui.ComposeLambdas;

/**
 * Index 0 draws a button with contentB (1 and 2, the exact-alarm bar, moved to
 * app.permission.ExactAlarmBar), and any other index uses ComposeLambdas.buttonContent.
 */
public final class ScaffoldContent implements d8.e_2 {
    public final d8.a_2 content;
    public final int index;

    public ScaffoldContent(int i, d8.a_2 content) {
        this.index = i;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        W.o_2 composer = (W.o_2) composerArg;
        switch (this.index) {
            case 0:
                // With changedArg 6 the low two bits are 2, so if composer.x() also returns true
                // the branch calls composer.K() and draws nothing. With 3 or 7 the bits are 3, and
                // drawing proceeds.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.K();
                } else {
                    D2_2.g(this.content, null, false, null, ComposableSingletons.contentB, composer, 196608, 30);
                }
                return Q7.w_2.a;
            default:
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.K();
                } else {
                    D2_2.g(this.content, null, false, null, ComposeLambdas.buttonContent, composer, 196608, 30);
                }
                return Q7.w_2.a;
        }
    }
}
