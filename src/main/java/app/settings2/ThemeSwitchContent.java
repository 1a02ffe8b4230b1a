/*
 * Supplies two pieces of composable content selected by kind. Kind 0 renders the always-dark
 * switch as a lazy list item; any other kind lays out the theme list inside the given content
 * padding. Both skip when the changed bits and composer.x() allow it. Otherwise they reuse or
 * create a callback cached in the composer and pass it on.
 */
package app.settings2;

import A.o0_2;

import H0.q_2;

import Q7.w_2;

import W.o_2;


import app.actions.ReceiverDispatcher;

public final class ThemeSwitchContent implements d8.f_2 {

    public final int kind;
    public final ThemeSettingsHolder viewModel;

    public ThemeSwitchContent(ThemeSettingsHolder holder, int kind) {
        this.kind = kind;
        this.viewModel = holder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:{
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                o_2 composer = (o_2) obj2;
                // The body is skipped only when the flags masked with 17 equal 16 and composer.x()
                // is true. For example, 16 & 17 = 16 may skip, while 17 & 17 = 17 always runs.
                if (((((Number) obj3).intValue() & 17) == 16) && composer.x()) {
                    composer.K();
                } else {
                    boolean alwaysUseDarkTheme = ((Boolean) this.viewModel.alwaysUseDarkTheme.getValue()).booleanValue();
                    ThemeSettingsHolder holder = this.viewModel;
                    q_2 darkThemeProperty = new q_2(0, 1, ThemeSettingsHolder.class, holder, "alwaysUseDarkTheme", "getAlwaysUseDarkTheme()Z");
                    composer.Q(1278757580);
                    boolean changed = composer.h(darkThemeProperty);
                    Object cached = composer.G();
                    // A new setter is built only when composer.h reports darkThemeProperty as
                    // changed or the slot holds W.k_2.a; it is then stored with a0 for later
                    // passes.
                    if (changed || cached == W.k_2.a) {
                        cached = new ReceiverDispatcher(1, darkThemeProperty, k8.f_2.class, "set", "set(Ljava/lang/Object;)V", 0, 23);
                        composer.a0(cached);
                    }
                    k8.e_2 setter = (k8.e_2) cached;
                    composer.p(false);
                    ThemeSettingsScreen.DarkThemeSwitch(alwaysUseDarkTheme, (d8.c_2) setter, composer, 0);
                }
                return w_2.a;
            }
            default:{
                o0_2 contentPadding = (o0_2) obj;
                o_2 composer = (o_2) obj2;
                int intValue = ((Number) obj3).intValue();
                // When neither bit of 6 is set, 4 is added if composer.f(contentPadding) is true,
                // else 2. For example, 0 becomes 2, and since 2 & 19 = 2 is not 18, the body runs.
                if ((intValue & 6) == 0) {
                    intValue |= composer.f(contentPadding) ? 4 : 2;
                }
                if ((intValue & 19) == 18 && composer.x()) {
                    composer.K();
                } else {
                    androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.c_2.c;
                    composer.Q(1194284808);
                    ThemeSettingsHolder holder2 = this.viewModel;
                    boolean changed = composer.f(holder2);
                    Object cached = composer.G();
                    if (changed || cached == W.k_2.a) {
                        cached = new ThemeListItems(holder2);
                        composer.a0(cached);
                    }
                    d8.c_2 onThemeClick = (d8.c_2) cached;
                    composer.p(false);
                    // For example, an intValue of 4 gives (4 << 6) & 896 = 256, which is passed as
                    // 262 after ORing in 6.
                    o6.d_2.a(fillElement, null, contentPadding, null, null, null, false, onThemeClick, composer, (intValue << 6) & 896 | 6, 250);
                }
                return w_2.a;
            }
        }
    }
}
