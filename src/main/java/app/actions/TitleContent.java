/*
 * Draws a title for a MainTab as a two-argument composable callable, with the index choosing the
 * layout. Index 0 accepts a null tab and passes contentA along with the text. Any other index
 * looks the title up directly and draws it with m5_2.b.
 */
package app.actions;

import S.m5_2;

import app.flow.UiHelpers;

import app.timetable.model.MainTab;

public final class TitleContent implements d8.e_2 {
    public final int index;
    public final MainTab text;

    public TitleContent(MainTab text, int i) {
        this.index = i;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.index) {
            case 0:
                W.o_2 composer = (W.o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.K();
                } else {
                    // The lookup sits between composer.Q(1054802832) and composer.p(false), so
                    // both calls run whether or not tab is null. With a null tab, the title falls
                    // back to an empty string.
                    composer.Q(1054802832);
                    MainTab tab = this.text;
                    String str = null;
                    if (tab != null) {
                        str = x2.f_2.r0(UiHelpers.titleRes(tab), composer);
                    }
                    composer.p(false);
                    r7.g_2.a(str == null ? "" : str, null, null, null, null, null, ComposableSingletons.contentA, composer, 1572864, 62);
                }
                return Q7.w_2.a;
            default:
                W.o_2 composer2 = (W.o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.x()) {
                    composer2.K();
                } else {
                    // This branch has no null check, so text must be a tab that UiHelpers.titleRes
                    // accepts.
                    m5_2.b(x2.f_2.r0(UiHelpers.titleRes(this.text), composer2), null, 0L, 0L, 0L, null, 0L, 2, false, 1, 0, null, composer2, 0, 3120, 120830);
                }
                return Q7.w_2.a;
        }
    }
}
