/*
 * One class draws two levels of the prompt, chosen by index. Index 2 lays out the bar with the
 * message as its title and, in its action slot, a new index-1 instance sharing the same content.
 * Index 1 draws the icon button that runs content. Each level draws only when the low two bits of
 * the mask differ from 2 or x() is false.
 */
package app.permission;

import S.D2_2;

/**
 * The exact-alarm prompt, a top bar: its title the message (PermissionComposables.exactAlarmItem),
 * its icon button (index 1) the permission icon, which calls content (a SettingsLauncher). Indexes
 * 1 and 2 of the R8-merged app/actions/ScaffoldContent.java, moved.
 */
public final class ExactAlarmBar implements d8.e_2 {
    public final d8.a_2 content;
    public final int index;

    public ExactAlarmBar(int i, d8.a_2 content) {
        this.index = i;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        W.o_2 composer = (W.o_2) composerArg;
        switch (this.index) {
            case 1:
                // For example, a mask of 2 with x() true takes the K() path, while a mask of 0, as
                // PermissionPrompts passes, always draws.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.K();
                } else {
                    D2_2.g(this.content, null, false, null, PermissionComposables.exactAlarmItemAlt, composer, 196608, 30);
                }
                return Q7.w_2.a;
            case 2:
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.K();
                } else {
                    // Builds a new case-1 instance under a fixed key so the inner content stays
                    // stable across recompositions.
                    S.F_2.a(PermissionComposables.exactAlarmItem, androidx.compose.foundation.layout.c_2.a, e0.f_2.b(1317856569, new ExactAlarmBar(1, this.content), composer), null, 0.0f, null, null, null, composer, 438, 248);
                }
                return Q7.w_2.a;
            default:
                // The constructor accepts any index, so an unknown one fails only here, on the
                // first invoke.
                throw new IllegalArgumentException("ExactAlarmBar index " + this.index);
        }
    }
}
